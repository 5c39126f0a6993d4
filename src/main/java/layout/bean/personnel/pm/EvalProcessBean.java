/*
 * Holds one PM_EvalProcess row as fifteen strings: IDs, comments, audit fields and four dates. The
 * ResultSet constructor passes EmployeeDate, AssessDate, AssigneeDate and ApproveDate through
 * toBuddhistDate and copies every other column with a NULL-to-default rule. Setters do no
 * conversion, so a value set by hand must already be in the form the fields hold. show prints
 * every field on one line.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation process row of PM_EvalProcess. Every value is held as text, dates as Buddhist-era yyyyMMdd.
 */
public class EvalProcessBean implements Serializable {

    private String evalMasterID = "0";
    private String processID = "0";
    /**
     * The four date fields start at "", the same value toBuddhistDate gives for a NULL column, so
     * an unread date and a NULL date look alike.
     */
    private String employeeDate = "";
    private String assessorID = "";
    private String assessDate = "";
    private String assigneeID = "";
    private String assigneeDate = "";
    private String approverID = "";
    private String approveDate = "";
    private String statusID = "0";
    private String employeeComment = "";
    private String assessComment = "";
    private String approveComment = "";
    private String lastUpdate = "";
    private String userCode = "";

    public EvalProcessBean() {
    }

    /**
     * Reads the current row by label without advancing the cursor. An SQLException is printed and
     * swallowed. A malformed date string makes toBuddhistDate throw an unchecked exception, which
     * this catch does not handle, so it escapes the constructor.
     */
    public EvalProcessBean(ResultSet rs) {
        try {
            evalMasterID = Objects.toString(rs.getString("EvalMasterID"), "0");
            processID = Objects.toString(rs.getString("ProcessID"), "0");
            employeeDate = toBuddhistDate(rs.getString("EmployeeDate"));
            assessorID = Objects.toString(rs.getString("AssessorID"), "");
            assessDate = toBuddhistDate(rs.getString("AssessDate"));
            assigneeID = Objects.toString(rs.getString("AssigneeID"), "");
            assigneeDate = toBuddhistDate(rs.getString("AssigneeDate"));
            approverID = Objects.toString(rs.getString("ApproverID"), "");
            approveDate = toBuddhistDate(rs.getString("ApproveDate"));
            statusID = Objects.toString(rs.getString("StatusID"), "0");
            employeeComment = Objects.toString(rs.getString("EmployeeComment"), "");
            assessComment = Objects.toString(rs.getString("AssessComment"), "");
            approveComment = Objects.toString(rs.getString("ApproveComment"), "");
            // LastUpdate is read with getString and kept as the driver formats it, not converted
            // like the four date columns.
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** "2024-01-15" becomes "25670115"; null becomes "". */
    private static String toBuddhistDate(String date) {
        // The first four characters are parsed as the year and 543 is added. Zero-based positions
        // 5-6 and 8-9 are taken as month and day, and the separators at 4 and 7 are dropped,
        // whatever they are. For example, "1999-12-31" gives 2542 plus "12" plus "31", or
        // "25421231". Only the first ten characters are used, so a longer "yyyy-MM-dd hh:mm:ss"
        // string converts the same way. A shorter string throws StringIndexOutOfBoundsException,
        // and a non-numeric year throws NumberFormatException.
        if (date == null) return "";
        return (Integer.parseInt(date.substring(0, 4)) + 543) + date.substring(5, 7) + date.substring(8, 10);
    }

    public String getEvalMasterID() {
        return evalMasterID;
    }

    public void setEvalMasterID(String evalMasterID) {
        this.evalMasterID = evalMasterID;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getEmployeeDate() {
        return employeeDate;
    }

    public void setEmployeeDate(String employeeDate) {
        this.employeeDate = employeeDate;
    }

    public String getAssessorID() {
        return assessorID;
    }

    public void setAssessorID(String assessorID) {
        this.assessorID = assessorID;
    }

    public String getAssessDate() {
        return assessDate;
    }

    public void setAssessDate(String assessDate) {
        this.assessDate = assessDate;
    }

    public String getAssigneeID() {
        return assigneeID;
    }

    public void setAssigneeID(String assigneeID) {
        this.assigneeID = assigneeID;
    }

    public String getAssigneeDate() {
        return assigneeDate;
    }

    public void setAssigneeDate(String assigneeDate) {
        this.assigneeDate = assigneeDate;
    }

    public String getApproverID() {
        return approverID;
    }

    public void setApproverID(String approverID) {
        this.approverID = approverID;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getEmployeeComment() {
        return employeeComment;
    }

    public void setEmployeeComment(String employeeComment) {
        this.employeeComment = employeeComment;
    }

    public String getAssessComment() {
        return assessComment;
    }

    public void setAssessComment(String assessComment) {
        this.assessComment = assessComment;
    }

    public String getApproveComment() {
        return approveComment;
    }

    public void setApproveComment(String approveComment) {
        this.approveComment = approveComment;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Prints all fifteen fields in declaration order, each as "Name : value" joined by " | ", with
     * dates in their converted form.
     */
    public void show() {
        System.out.println("EvalMasterID : " + evalMasterID + " | " + "ProcessID : " + processID + " | " + "EmployeeDate : " + employeeDate + " | " + "AssessorID : " + assessorID + " | " + "AssessDate : " + assessDate + " | " + "AssigneeID : " + assigneeID + " | " + "AssigneeDate : " + assigneeDate + " | " + "ApproverID : " + approverID + " | " + "ApproveDate : " + approveDate + " | " + "StatusID : " + statusID + " | " + "EmployeeComment : " + employeeComment + " | " + "AssessComment : " + assessComment + " | " + "ApproveComment : " + approveComment + " | " + "LastUpdate : " + lastUpdate + " | " + "UserCode : " + userCode);
    }
}

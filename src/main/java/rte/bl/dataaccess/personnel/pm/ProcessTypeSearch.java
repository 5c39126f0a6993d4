/*
 * Builds, prepares and binds SQL that fetches process-type rows, picked by a search-type name, and
 * gathers the rows as ProcessTypeBean objects. prepareStatement puts the SQL text for that name
 * into the inherited sql field. prepareSearch compiles it on the connection into psSearch.
 * doSearchProcess then binds the inherited key array to the placeholders. addValue turns each row
 * into a bean in lData. Apart from selectAll and selectByKey, each query returns the process types
 * whose ids appear in PM_ProcessActivate rows that match the given criteria and whose
 * StartDate..EndDate range covers a search date. These steps depend on one another: sql must be
 * set before prepareSearch, and psSearch must exist before any binder runs.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessTypeBean;

import manit.M;

import utility.support.DateInfo;

public class ProcessTypeSearch extends DAOImplementSearch {

    /**
     * tbName reaches the superclass as tableName, but only the selectAll and selectByKey queries
     * use it; every other query names PM_ProcessType and PM_ProcessActivate directly, whatever
     * table was given.
     */
    public ProcessTypeSearch(Connection conn,String tbName) {
        super(conn,tbName);
    }

    /**
     * Only chooses the SQL text. Each name here has a matching case in doSearchProcess that binds
     * its placeholders, so a new search type needs both. An unknown name leaves sql empty, and
     * prepareSearch passes that to the connection unchanged.
     */
    @Override
    protected void prepareStatement(String searchType){

        switch (searchType){
            case  "selectAll":
                sql = sqlSelectAll();
                break;
            case  "selectByKey":
                sql = sqlSelectByKey();
                break;
            case  "selectByEmpDate":
                sql = sqlSelectByEmpDate();
                break;
            case  "selectByOrgIDDate":
                sql = sqlSelectByOrgIDDate();
                break;
            case  "selectByPosGroupOrgIDDate":
                sql = sqlSelectByPosGroupOrgIDDate();
                break;
            case  "selectByPosGroupDate":
                sql = sqlSelectByPosGroupDate();
                break;
            case  "selectByEmpTypePosGroupOrgIDDate":
                sql = sqlSelectByEmpTypePosGroupOrgIDDate();
                break;
            case  "selectByEmpTypeOrgIDDate":
                sql = sqlSelectByEmpTypeOrgIDDate();
                break;
            case  "selectByEmpTypePosGroupDate":
                sql = sqlSelectByEmpTypePosGroupDate();
                break;
            case  "selectByEmpTypeDate":
                sql = sqlSelectByEmpTypeDate();
                break;
             case  "selectByCompanyDate":
                sql = sqlSelectByCompanyDate();
                break;
            default:
                sql = "";

        }
    }

    protected String sqlSelectAll(){
        return "SELECT * FROM `"+tableName+"`";
    }

    /**
     * ProcessID is compared with LIKE against a value that setKeySelectByKey binds as an int, so
     * no wildcard can ever reach this pattern.
     */
    protected String sqlSelectByKey(){

        return "SELECT * FROM `"+tableName+"` WHERE `ProcessID` LIKE ?";
    }


    /**
     * Both placeholders take the same search date, and the pair holds when StartDate <= date <=
     * EndDate, with both ends inclusive. For example, a date nine days after StartDate and equal
     * to EndDate gives DATEDIFF values of 9 and 0, so the row matches. A null StartDate or EndDate
     * makes DATEDIFF null, so that row never matches. Every date query appends this fragment last,
     * so its two date placeholders always follow the criteria placeholders.
     */
    protected String getSqlDate(){

        return " DATEDIFF(? , `PM_ProcessActivate`.`StartDate`)  >= '0'  AND DATEDIFF(`PM_ProcessActivate`.`EndDate`,?)  >= '0' ";
    }

    /**
     * Matches activations for one employee on the date, whatever their type, group and
     * organisation columns hold. The placeholders are the employee, then the date twice.
     */
    protected String sqlSelectByEmpDate(){

        return "SELECT * FROM `PM_ProcessType` "+
               "WHERE `ProcessID` IN "+
               "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                          "WHERE "+
                          " `PM_ProcessActivate`.`EmployeeID` LIKE ? "+
                           "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * Unlike sqlSelectByEmpDate, the levels not searched on must be null or empty. An activation
     * tied to a specific employee, employee type or position group is therefore never picked up by
     * an organisation-only search.
     */
    protected String sqlSelectByOrgIDDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
                "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL  OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`PositionGroup` IS NULL  OR `PM_ProcessActivate`.`PositionGroup` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`OrganizationID` LIKE ? "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }


    /**
     * Placeholders are position group, organisation, date and date; employee and employee type
     * must be null or empty.
     */
    protected String sqlSelectByPosGroupOrgIDDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`PositionGroup` LIKE ? "+
                            "AND "+
                           "`PM_ProcessActivate`.`OrganizationID` LIKE ? "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * The organisation must also be null or empty here, so rows tied to an organisation are
     * reached only through sqlSelectByPosGroupOrgIDDate.
     */
    protected String sqlSelectByPosGroupDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL  OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`PositionGroup` LIKE ? "+
                            "AND "+
                           "(`PM_ProcessActivate`.`OrganizationID` IS NULL  OR `PM_ProcessActivate`.`OrganizationID` LIKE '') "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * Only EmployeeID must be empty. Employee type, position group and organisation are bound in
     * that order, before the two dates.
     */
    protected String sqlSelectByEmpTypePosGroupOrgIDDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`EmployeeTypeCode` LIKE ? "+
                            "AND "+
                           "`PM_ProcessActivate`.`PositionGroup` LIKE ? "+
                            "AND "+
                           "`PM_ProcessActivate`.`OrganizationID` LIKE ? "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * Placeholders are employee type, organisation, date and date; employee and position group
     * must be null or empty.
     */
    protected String sqlSelectByEmpTypeOrgIDDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`EmployeeTypeCode` LIKE ? "+
                            "AND "+
                           "(`PM_ProcessActivate`.`PositionGroup` IS NULL  OR `PM_ProcessActivate`.`PositionGroup` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`OrganizationID` LIKE ? "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

     /**
      * Placeholders are employee type, position group, date and date; employee and organisation
      * must be null or empty.
      */
     protected String sqlSelectByEmpTypePosGroupDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
               "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`EmployeeTypeCode` LIKE ? "+
                            "AND "+
                           "`PM_ProcessActivate`.`PositionGroup` LIKE ? "+
                            "AND "+
                           "(`PM_ProcessActivate`.`OrganizationID` IS NULL  OR `PM_ProcessActivate`.`OrganizationID` LIKE '') "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * Only the employee type is bound, then the date twice; the other three levels must be null or
     * empty.
     */
    protected String sqlSelectByEmpTypeDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
                "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "`PM_ProcessActivate`.`EmployeeTypeCode` LIKE ? "+
                            "AND "+
                           "(`PM_ProcessActivate`.`OrganizationID` IS NULL  OR `PM_ProcessActivate`.`OrganizationID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`PositionGroup` IS NULL  OR `PM_ProcessActivate`.`PositionGroup` LIKE '') "+
                           " "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }

    /**
     * Has no criterion placeholder. Only activations with EmployeeID, EmployeeTypeCode,
     * OrganizationID and PositionGroup all null or empty are taken, so the two date placeholders
     * are the first and second.
     */
    protected String sqlSelectByCompanyDate(){

        return "SELECT * FROM `PM_ProcessType` "+
                "WHERE `ProcessID` IN "+
                "( "+
                "SELECT `ProcessID` FROM `PM_ProcessActivate` "+
                           "WHERE "+
                           " (`PM_ProcessActivate`.`EmployeeID` IS NULL  OR `PM_ProcessActivate`.`EmployeeID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL  OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`OrganizationID` IS NULL  OR `PM_ProcessActivate`.`OrganizationID` LIKE '') "+
                            "AND "+
                           "(`PM_ProcessActivate`.`PositionGroup` IS NULL  OR `PM_ProcessActivate`.`PositionGroup` LIKE '') "+
                            "AND "+
                           getSqlDate()+
                  ")";
    }


    /**
     * Compiles whatever prepareStatement left in sql, which is why prepareStatement has to run
     * first. The binders below write into the psSearch made here.
     */
    @Override
    protected void prepareSearch() throws SQLException{

        psSearch = conn.prepareStatement(sql);
    }    
    
    /**
     * Binds the key array for the current searchType; selectAll has nothing to bind. Each binder
     * first checks the length of key, and when key is null or too short it returns without binding
     * anything, leaving the placeholders unset.
     */
    @Override
    protected void doSearchProcess()  throws SQLException{

        switch (searchType){
            case  "selectAll":
            break;

            case  "selectByKey":
                 setKeySelectByKey();
            break;

            case  "selectByEmpDate":
                 setKeySelectByEmpDate();
            break;

             case  "selectByOrgIDDate":
                 setKeySelectByOrgIDDate();
            break;

             case  "selectByPosGroupOrgIDDate":
                 setKeySelectByPosGroupOrgIDDate();
            break;

             case  "selectByPosGroupDate":
                 setKeySelectByPosGroupDate();
            break;

            case  "selectByEmpTypePosGroupOrgIDDate":
                 setKeySelectByEmpTypePosGroupOrgIDDate();
            break;

            case  "selectByEmpTypePosGroupDate":
                 setKeySelectByEmpTypePosGroupDate();
            break;

            case  "selectByEmpTypeOrgIDDate":
                 setKeySelectByEmpTypeOrgIDDate();
            break;

            case  "selectByCompanyDate":
                 setKeySelectByCompanyDate();
            break;

            case  "selectByEmpTypeDate":
                 setKeySelectByEmpTypeDate();
            break;

            default:
                sql = "";
        }
    }

    /**
     * Binds key[0] as an int, or 0 when M.numeric rejects it. A null or empty key array binds
     * nothing.
     */
    protected void setKeySelectByKey() throws SQLException{
       if (key != null && key.length> 0 ) {
            psSearch.setInt(1,M.numeric(key[0])?Integer.parseInt(key[0]):0);
       }

    }    

    /**
     * key[0] is the employee, used as a LIKE pattern, so % and _ in it act as wildcards. A null
     * element is sent as an empty string, which LIKE matches only against empty column values.
     * key[1] is the date and fills both date placeholders.
     */
    protected void setKeySelectByEmpDate() throws SQLException{
       if (key != null && key.length> 1 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setDate(2,getDateSql(key[1]));
            psSearch.setDate(3,getDateSql(key[1]));
       }

    }

    /**
     * Same layout as setKeySelectByEmpDate, with key[0] as the organisation.
     */
    protected void setKeySelectByOrgIDDate() throws SQLException{
       if (key != null && key.length> 1 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setDate(2,getDateSql(key[1]));
            psSearch.setDate(3,getDateSql(key[1]));
       }

    }

    /**
     * Needs at least three elements: key[0] position group, key[1] organisation, key[2] date.
     */
    protected void setKeySelectByPosGroupOrgIDDate() throws SQLException{
       if (key != null && key.length> 2 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setString(2,key[1]!=null?key[1]:"");
            psSearch.setDate(3,getDateSql(key[2]));
            psSearch.setDate(4,getDateSql(key[2]));
       }

    }

    /**
     * key[0] is the position group and key[1] the date.
     */
    protected void setKeySelectByPosGroupDate() throws SQLException{
       if (key != null && key.length> 1 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setDate(2,getDateSql(key[1]));
            psSearch.setDate(3,getDateSql(key[1]));
       }

    }

    /**
     * Needs four elements: employee type, position group, organisation, then the date in key[3].
     */
    protected void setKeySelectByEmpTypePosGroupOrgIDDate() throws SQLException{
       if (key != null && key.length> 3 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setString(2,key[1]!=null?key[1]:"");
            psSearch.setString(3,key[2]!=null?key[2]:"");
            psSearch.setDate(4,getDateSql(key[3]));
            psSearch.setDate(5,getDateSql(key[3]));
       }

    }

    /**
     * key[0] is the employee type, key[1] the position group and key[2] the date.
     */
    protected void setKeySelectByEmpTypePosGroupDate() throws SQLException{
       if (key != null && key.length> 2 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setString(2,key[1]!=null?key[1]:"");
            psSearch.setDate(3,getDateSql(key[2]));
            psSearch.setDate(4,getDateSql(key[2]));
       }

    }

    /**
     * key[0] is the employee type, key[1] the organisation and key[2] the date.
     */
    protected void setKeySelectByEmpTypeOrgIDDate() throws SQLException{
       if (key != null && key.length> 2 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setString(2,key[1]!=null?key[1]:"");
            psSearch.setDate(3,getDateSql(key[2]));
            psSearch.setDate(4,getDateSql(key[2]));

       }

    }

    /**
     * key[0] is the date itself, because this query has no criterion placeholder before the two
     * dates.
     */
    protected void setKeySelectByCompanyDate() throws SQLException{
       if (key != null && key.length> 0 ) {
            
            psSearch.setDate(1,getDateSql(key[0]));
            psSearch.setDate(2,getDateSql(key[0]));
       }

    }

    /**
     * key[0] is the employee type and key[1] the date.
     */
    protected void setKeySelectByEmpTypeDate() throws SQLException{
       if (key != null && key.length> 1 ) {
            psSearch.setString(1,key[0]!=null?key[0]:"");
            psSearch.setDate(2,getDateSql(key[1]));
            psSearch.setDate(3,getDateSql(key[1]));
       }

    }

    /**
     * Turns a key date into a java.sql.Date. Text longer than 8 characters after trimming first
     * goes through DateInfo.unformatDate. An 8-character result that M.numeric accepts is then
     * split into its first four, next two and last two characters; the first four go through
     * M.subnum with "543", and the parts are joined with hyphens. A null keyDate throws
     * NullPointerException at the first trim.
     */
    private Date getDateSql(String keyDate){
         System.out.println("getDateSql : "+keyDate);
         // This default is never returned: every path either replaces it or returns null.
         String dateStr = "0000-00-00";

         if(keyDate.trim().length()>8){
            keyDate = DateInfo.unformatDate(keyDate);
         }

         if(M.numeric(keyDate) && keyDate.trim().length()==8){
                 dateStr = M.subnum(keyDate.substring(0,4),"543")
                         +"-"+keyDate.substring(4,6)
                         +"-"+keyDate.substring(6,8);
         }else{
            // Any other input gives null, which matches no row.
            return null;
         }
        // These prints, like the one at entry, go to standard output on every call. The next print
        // also calls Date.valueOf, so a bad dateStr throws IllegalArgumentException there, before
        // the return line is reached.
        System.out.println("isDate : "+dateStr);
        System.out.println("getDateSql return Date"+java.sql.Date.valueOf(dateStr));
        // Date.valueOf accepts only yyyy-[m]m-[d]d with month 1-12 and day 1-31.
        return java.sql.Date.valueOf(dateStr);
    }

    /**
     * Adds one ProcessTypeBean, built from the current row of rs, to lData.
     */
    @Override
    public void addValue(ResultSet rs) {
        lData.add(new ProcessTypeBean(rs));
    }

    /**
     * Returns the result only when the search found exactly one row; no rows, several rows or a
     * null lData all give null.
     */
    public ProcessTypeBean getProcessTypeBean(){

        if(lData != null && lData.size()==1){
            return (ProcessTypeBean) lData.get(0);
        }else{
            return null;
        }

    }
}

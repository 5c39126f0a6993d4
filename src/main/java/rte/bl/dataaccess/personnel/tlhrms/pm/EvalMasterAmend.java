/*
 * Writes evaluation master rows to the table named at construction. Each public *Process(bean)
 * method adds the bean to lData before it delegates to the inherited step of the same name. Each
 * prepare method leaves psAmend holding the statement for one operation, and insert, update and
 * delete bind every queued bean into that statement in turn. That operation's prepare method must
 * therefore run before its write loop. The -1 default in result marks a write that did nothing.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalMasterBean;

public class EvalMasterAmend extends ImplementDAOAmend {

    public EvalMasterAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * The bean must be in lData before delegating, because the write loops read only that list.
     */
    public void insertProcess(EvalMasterBean evalMasterBean) throws Exception {
        lData.add(evalMasterBean);
        insertProcess();
    }

    public void updateProcess(EvalMasterBean evalMasterBean) throws Exception {
        lData.add(evalMasterBean);
        updateProcess();
    }

    public void deleteProcess(EvalMasterBean evalMasterBean) throws Exception {
        lData.add(evalMasterBean);
        deleteProcess();
    }

    public void clearProcess(EvalMasterBean evalMasterBean) throws Exception {
        lData.add(evalMasterBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        // The single placeholder takes an EvalMasterID pattern for LIKE.
        String sql = "SELECT * FROM `" + tbName + "` WHERE EvalMasterID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // The values follow the column list. Ten
        // placeholders come first, then now() for LastUpdate, then parameter 11 for UserCode.
        String sql = "INSERT INTO `" + tbName + "` (EvalMasterID, EmployeeID, FormMasterID, AdvantageSelf, DisadvantageSelf, AdvantageAssess, DisadvantageAssess, Position, OrgCode, Active, LastUpdate, UserCode) VALUES(  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now()  ,  ? )";

        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Parameters 1 to 10 fill the data columns and UserCode. EvalMasterID is parameter 11,
        // bound last by update(bean) because it feeds the WHERE clause.
        String sql = "UPDATE `" + tbName + "` SET `EmployeeID` =  ?  , `FormMasterID` =  ?  , `AdvantageSelf` =  ?  , `DisadvantageSelf` =  ?  ,"
                + "`AdvantageAssess` =  ?  , `DisadvantageAssess` =  ?  , `Position` =  ?  , `OrgCode` =  ?  , `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ? "
                + " WHERE " + " `EvalMasterID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        // Removes at most the rows whose EvalMasterID equals parameter 1.
        String sql = "DELETE FROM `" + tbName + "` WHERE " + " `EvalMasterID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        // The DELETE of every row is executed here, during preparation. psAmend is then closed and
        // replaced by the AUTO_INCREMENT reset, which is the only statement clear() runs.
        String sql = "DELETE FROM `" + tbName + "`;";
        psAmend = conn.prepareStatement(sql);
        executeUpdate();
        psAmend.close();
        sql = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void insert() throws Exception {
        // With an empty lData, result stays -1. Otherwise it holds only the last bean's count:
        // with three beans, the counts from the first two are overwritten.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = insert((EvalMasterBean) lData.get(i));
        }
    }

    private int insert(EvalMasterBean evalMasterBean) throws Exception {
        // Binding follows the INSERT column order. EvalMasterID, FormMasterID and Active are
        // parsed as ints, so a null or non-numeric value throws NumberFormatException before this
        // bean's row is written. Beans earlier in lData are already written by then.
        psAmend.setInt(1, Integer.parseInt(evalMasterBean.getEvalMasterID()));
        psAmend.setString(2, evalMasterBean.getEmployeeID());
        psAmend.setInt(3, Integer.parseInt(evalMasterBean.getFormMasterID()));
        psAmend.setString(4, evalMasterBean.getAdvantageSelf());
        psAmend.setString(5, evalMasterBean.getDisadvantageSelf());
        psAmend.setString(6, evalMasterBean.getAdvantageAssess());
        psAmend.setString(7, evalMasterBean.getDisadvantageAssess());
        psAmend.setString(8, evalMasterBean.getPosition());
        psAmend.setString(9, evalMasterBean.getOrgCode());
        psAmend.setInt(10, Integer.parseInt(evalMasterBean.getActive()));
        psAmend.setString(11, evalMasterBean.getUserCode());
        return executeUpdate();
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((EvalMasterBean) lData.get(i));
        }
    }

    /**
     * Parameter 11 is the WHERE key. For example, an EvalMasterID of "42" rewrites only the row
     * with ID 42. Its other columns come from parameters 1 to 10, in the order of the SET list.
     */
    private int update(EvalMasterBean evalMasterBean) throws Exception {
        psAmend.setString(1, evalMasterBean.getEmployeeID());
        psAmend.setInt(2, Integer.parseInt(evalMasterBean.getFormMasterID()));
        psAmend.setString(3, evalMasterBean.getAdvantageSelf());
        psAmend.setString(4, evalMasterBean.getDisadvantageSelf());
        psAmend.setString(5, evalMasterBean.getAdvantageAssess());
        psAmend.setString(6, evalMasterBean.getDisadvantageAssess());
        psAmend.setString(7, evalMasterBean.getPosition());
        psAmend.setString(8, evalMasterBean.getOrgCode());
        psAmend.setInt(9, Integer.parseInt(evalMasterBean.getActive()));
        psAmend.setString(10, evalMasterBean.getUserCode());
        psAmend.setInt(11, Integer.parseInt(evalMasterBean.getEvalMasterID()));

        return executeUpdate();
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((EvalMasterBean) lData.get(i));
        }
    }

    private int delete(EvalMasterBean evalMasterBean) throws Exception {
        psAmend.setInt(1, Integer.parseInt(evalMasterBean.getEvalMasterID()));

        return executeUpdate();
    }

    @Override
    public void clear() throws Exception {
        // Only the AUTO_INCREMENT reset runs here, so result reports that statement and not the
        // earlier DELETE.
        result = executeUpdate();
    }
}

/*
 * Writes rows of the rate-choice table named at construction, working from RateChoiceBean objects.
 * Each public *Process(bean) method appends the bean to the inherited lData list and calls the
 * matching inherited process method. The overridden prepare*Statement hooks supply the SQL for
 * psAmend. insert(), update() and delete() bind each queued bean to psAmend, execute it and keep
 * the last row count in result. Clearing works differently: the DELETE of all rows runs inside
 * prepareClearStatement, and clear() then executes the AUTO_INCREMENT reset that was prepared
 * after it.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateChoiceBean;

public class RateChoiceAmend extends ImplementDAOAmend{
    public RateChoiceAmend(Connection conn, String tbName){
        super(conn, tbName);
    }
    /**
     * insert() walks all of lData, so this bean is written together with anything else already
     * queued in that list.
     */
    public void insertProcess(RateChoiceBean bean) throws Exception{
        this.lData.add(bean);
        
        this.insertProcess();
    }
    public void updateProcess(RateChoiceBean bean) throws Exception{
        this.lData.add(bean);
        
        this.updateProcess();
    }
    public void deleteProcess(RateChoiceBean bean) throws Exception{
        this.lData.add(bean);
        
        this.deleteProcess();
    }
    /**
     * The bean is queued but never read on this path, because clear() does not look at lData; the
     * whole table is emptied whatever bean is passed.
     */
    public void clearProcess(RateChoiceBean bean) throws Exception{
        this.lData.add(bean);
        
        this.clearProcess();
    }
    @Override
    public void prepareSearchStatement() throws SQLException{
        // One placeholder, matched against ChoiceID with LIKE.
        String sql = "SELECT * FROM `"+this.tbName+"` WHERE ChoiceID LIKE ? ";
        
        this.psSearch = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareInsertStatement() throws SQLException {
        // The insert has no column list, so values go in the table's column order. The binding in
        // insert(bean) fills ChoiceID, RateID, DetOrder, RateCode, RateDesc and Score, the server
        // clock fills the seventh value through now(), and parameter 7 (UserCode) lands in the
        // eighth column.
        String sql = "INSERT INTO `"+this.tbName+"` VALUES"
                + "("
                + " ? "
                + ", ?"
                + ", ? "
                + ", ? "
                + ", ? "
                + ", ? "
                + ", now() "
                + ", ?"
                + ")";
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareUpdateStatement() throws SQLException {
        // LastUpdate is refreshed from the server clock on every update, and ChoiceID is the last
        // parameter (7) as the row key.
        String sql = "UPDATE `"+this.tbName+"` SET "
                + "`RateID` = "
                + " ? "
                + ", `DetOrder` = "
                + " ? "
                + ", `RateCode` = "
                + " ? "
                + ", `RateDesc` = "
                + " ? "
                + ", `Score` = "
                + " ? "
                + ", `LastUpdate` = now() "
                + ", `UserCode` = "
                + " ? "
                + " WHERE "
                +" `ChoiceID` = ?";
        
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `"+this.tbName+"` WHERE ";
        sql += " `ChoiceID` = ?";
        
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareClearStatement() throws SQLException {
        // The delete runs here; the auto-increment reset is left for clear()
        String sql = "DELETE FROM `"+this.tbName+"`;";
        this.psAmend = this.conn.prepareStatement(sql);
        this.executeUpdate();
        // The DELETE statement is closed here so that, once the ALTER is prepared, psAmend holds
        // only the ALTER for clear() to run.
        psAmend.close();
        
        // With the table just emptied, this makes the next generated key start at 1.
        sql = "ALTER TABLE `"+this.tbName+"` AUTO_INCREMENT =1;";
        this.psAmend = this.conn.prepareStatement(sql);
    }
    
    @Override
    public void insert() throws Exception{
        int i;
        
        // result stays -1 when lData is empty. Otherwise it holds only the count from the last
        // bean: three beans that each insert one row leave result at 1, not 3.
        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.insert((RateChoiceBean) this.lData.get(i));
        }
    }
    private int insert(RateChoiceBean bean) throws Exception{
        System.out.println("RateChoiceBean insert : ");
        bean.show();

        // Integer.parseInt throws NumberFormatException for a null or non-numeric ChoiceID,
        // RateID, DetOrder or Score. That ends the loop in insert() after the earlier beans have
        // already been executed.
        this.psAmend.setInt(1, Integer.parseInt(bean.getChoiceID()));
        this.psAmend.setInt(2, Integer.parseInt(bean.getRateID()));
        this.psAmend.setInt(3, Integer.parseInt(bean.getDetOrder()));
        this.psAmend.setString(4, bean.getRateCode());
        this.psAmend.setString(5, bean.getRateDesc());
        this.psAmend.setInt(6, Integer.parseInt(bean.getScore()));
        this.psAmend.setString(7, bean.getUserCode());
        
        return this.executeUpdate();
    }
    @Override
    public void update() throws Exception{
        int i;

        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.update((RateChoiceBean) this.lData.get(i));
        }
    }
    private int update(RateChoiceBean bean) throws Exception{
        System.out.println("RateChoiceBean update : ");
        bean.show();
        // The parameter order follows the SET clause, and the key is bound last at position 7.
        this.psAmend.setInt(1, Integer.parseInt(bean.getRateID()));
        this.psAmend.setInt(2, Integer.parseInt(bean.getDetOrder()));
        this.psAmend.setString(3, bean.getRateCode());
        this.psAmend.setString(4, bean.getRateDesc());
        this.psAmend.setInt(5, Integer.parseInt(bean.getScore()));
        this.psAmend.setString(6, bean.getUserCode());
        
        this.psAmend.setInt(7, Integer.parseInt(bean.getChoiceID()));

        return this.executeUpdate();
    }
    @Override
    public void delete() throws Exception{
        int i;

        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.delete((RateChoiceBean) this.lData.get(i));
        }
    }
    private int delete(RateChoiceBean bean) throws Exception{
        // Only ChoiceID is used; the other fields of the bean do not affect the delete.
        this.psAmend.setInt(1, Integer.parseInt(bean.getChoiceID()));

        return this.executeUpdate();
    }
    @Override
    public void clear() throws Exception{
        // psAmend is the ALTER left by prepareClearStatement, so result comes from that statement,
        // not from the DELETE that removed the rows.
        this.result = this.executeUpdate();
    }
}

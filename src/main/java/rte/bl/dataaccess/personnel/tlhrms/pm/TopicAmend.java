/*
 * Writes rows of the topic table named at construction, working from TopicBean objects. Each
 * public *Process(bean) method appends the bean to the inherited lData list and calls the matching
 * inherited process method. The overridden prepare*Statement hooks supply the SQL for psAmend.
 * insert(), update() and delete() bind each queued bean to psAmend, execute it and keep the last
 * row count in result. Clearing deletes every row of the table, and no AUTO_INCREMENT reset is
 * issued on this path.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.TopicBean;

public class TopicAmend extends ImplementDAOAmend{
    public TopicAmend(Connection conn, String tbName){
        super(conn, tbName);
    }
    /**
     * insert() walks all of lData, so this bean is written together with anything else already
     * queued there.
     */
    public void insertProcess(TopicBean bean) throws Exception{
        this.lData.add(bean);
        
        this.insertProcess();
    }
    public void updateProcess(TopicBean bean) throws Exception{
        this.lData.add(bean);
        
        this.updateProcess();
    }
    public void deleteProcess(TopicBean bean) throws Exception{
        this.lData.add(bean);
        
        this.deleteProcess();
    }
    /**
     * The bean is queued but never read, because clear() ignores lData and deletes every row.
     */
    public void clearProcess(TopicBean bean) throws Exception{
        this.lData.add(bean);
        
        this.clearProcess();
    }
    @Override
    public void prepareSearchStatement() throws SQLException{
        String sql = "SELECT * FROM `"+this.tbName+"` WHERE TopicID LIKE ? ";
        
        this.psSearch = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareInsertStatement() throws SQLException {
        // Seven positional values with no column list. The binding in insert(bean) must follow the
        // table's column order: TopicID, CategoryID, TopicCode, Active, TopicTitle, TopicDesc,
        // TopicDetail.
        String sql = "INSERT INTO `"+this.tbName+"` VALUES"
                + "("
                + " ? "
                + ", "
                + " ? "
                + ", "
                + " ? "
                + ", "
                + " ? "
                + ", "
                + " ? "
                + ", "
                + " ? "
                + ","
                + " ? "
                + " )";
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareUpdateStatement() throws SQLException {
        // The parameter order follows this SET clause, and TopicID is the key at position 7.
        String sql = "UPDATE `"+this.tbName+"` SET "
                + "`CategoryID` = "
                + " ? "
                + ", `TopicCode` = "
                + " ? "
                + ", `Active` = "
                + " ? "
                + ", `TopicTitle` = "
                + " ? "
                + ", `TopicDesc` = "
                + " ? "
                + ", `TopicDetail` = "
                + " ? "
                + " WHERE "
                +" `TopicID` = ?";
        
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `"+this.tbName+"` WHERE ";
        sql += " `TopicID` = ?";
        
        this.psAmend = this.conn.prepareStatement(sql);
    }
    @Override
    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `"+this.tbName+"`";
        this.psAmend = this.conn.prepareStatement(sql);
    }
    
    @Override
    public void insert() throws Exception{
        int i;
        
        // result stays -1 when lData is empty. Otherwise it holds only the count from the last
        // bean executed.
        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.insert((TopicBean) this.lData.get(i));
        }
    }
    private int insert(TopicBean bean) throws Exception{

        // Integer.parseInt throws NumberFormatException for a null or non-numeric TopicID,
        // CategoryID or Active. That stops the loop after earlier beans have been executed.
        this.psAmend.setInt(1, Integer.parseInt(bean.getTopicID()));
        this.psAmend.setInt(2, Integer.parseInt(bean.getCategoryID()));
        this.psAmend.setString(3, bean.getTopicCode());
        // Active is stored as an integer, so the bean must carry a numeric string such as "1".
        this.psAmend.setInt(4, Integer.parseInt(bean.getActive()));
        this.psAmend.setString(5, bean.getTopicTitle());
        this.psAmend.setString(6, bean.getTopicDesc());
        this.psAmend.setString(7, bean.getTopicDetail());
        
        return this.executeUpdate();
    }
    @Override
    public void update() throws Exception{
        int i;

        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.update((TopicBean) this.lData.get(i));
        }
    }
    private int update(TopicBean bean) throws Exception{

        // Same integer parsing as insert, with TopicID bound last as the WHERE key.
        this.psAmend.setInt(1, Integer.parseInt(bean.getCategoryID()));
        this.psAmend.setString(2, bean.getTopicCode());
        this.psAmend.setInt(3, Integer.parseInt(bean.getActive()));
        this.psAmend.setString(4, bean.getTopicTitle());
        this.psAmend.setString(5, bean.getTopicDesc());
        this.psAmend.setString(6, bean.getTopicDetail());
        this.psAmend.setInt(7, Integer.parseInt(bean.getTopicID()));

        return this.executeUpdate();
    }
    @Override
    public void delete() throws Exception{
        int i;

        this.result = -1;
        for (i=0; i<this.lData.size(); i++){
            this.result = this.delete((TopicBean) this.lData.get(i));
        }
    }
    private int delete(TopicBean bean) throws Exception{
        // Only TopicID is used, and the other bean fields are ignored.
        this.psAmend.setInt(1, Integer.parseInt(bean.getTopicID()));

        return this.executeUpdate();
    }
    @Override
    public void clear() throws Exception{
        // psAmend is the full-table DELETE from prepareClearStatement, so result is its row count.
        this.result = this.executeUpdate();
    }
}

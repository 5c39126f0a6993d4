/*
 * Gives callers typed access to the PM_FormMasterTopic table. Each lookup passes a search name and
 * a key array to the inherited searchProcess, and getlResult casts the rows left in getlData into
 * a FormMasterTopicBean list. Writes go through amend, which maps a one-letter action code to
 * insert, update, delete, save or clear on one bean or a list, then returns getStatus.
 * checkDAOSearch and checkDAOAmend build a FormMasterTopicSearch and a FormMasterTopicAmend over
 * this object's connection and the table name from setTable.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterTopicBean;

// PM_FormMasterTopic
public class FormMasterTopicDAO extends	DAOImplementPM
{
	public FormMasterTopicDAO() throws Exception
	{
		super();
	}

	public FormMasterTopicDAO(Connection conn) throws Exception
	{
		super(conn);
		// checkDAOSearch and checkDAOAmend hand this.conn to the helpers they create, so the field
		// holds the connection given here.
		this.conn = conn;
	}

	@Override
	public void checkDAOSearch()
	{
		this.daoSearch = new FormMasterTopicSearch(this.conn, this.tbName);
	}

	@Override
	public void checkDAOAmend()
	{
		this.daoAmend = new FormMasterTopicAmend(this.conn, this.tbName);
	}

	@Override
	public void setTable()
	{
		// Passed as tbName to both helpers built above, so every statement they run targets this
		// table.
		this.tbName = "PM_FormMasterTopic";
	}

	public ArrayList<FormMasterTopicBean> search(String kind, String[] key) throws Exception
	{
		// key must hold at least three entries for selectByKey (form master, category, topic),
		// else ArrayIndexOutOfBoundsException. Any kind other than the two listed returns null,
		// and a null kind throws NullPointerException.
		if(kind.equals("selectByKey")) return selectByKey(key[0], key[1], key[2]);
		else if(kind.equals("selectAll")) return selectAll();
		return null;
	}

	// Search All
	public ArrayList<FormMasterTopicBean> selectAll() throws Exception
	{
		this.searchProcess("selectAll", null);
		return getlResult();
	}

	// Search by PK
	public ArrayList<FormMasterTopicBean> selectByKey(String formMasterID, String categoryID, String topicID) throws Exception {
		this.searchProcess("selectByKey", new String[]{formMasterID, categoryID, topicID});
		return getlResult();
	}

	// Load by PK
	public FormMasterTopicBean getByKey(String formMasterID, String categoryID, String topicID) throws Exception {
		// Unlike selectByKey, this returns a bean only when exactly one row matched; zero rows or
		// several rows both give null.
		this.searchProcess("selectByKey", new String[]{formMasterID, categoryID, topicID});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()==1) return (FormMasterTopicBean) r.get(0);
		return null;
	}

	// SEARCH BY FORMMASTERID --------------------
	public ArrayList<FormMasterTopicBean> selectByFormMasterID(String formMasterID) throws Exception
	{
		this.searchProcess("selectByFormMasterID", new String[]{formMasterID});
		return getlResult();
	}

	// SEARCH BY FORMMASTERID CATEGORYID --------------------
	public ArrayList<FormMasterTopicBean> selectByFormMasterIDCategoryID(String formMasterID, String categoryID) throws Exception
	{
		this.searchProcess("selectByFormMasterIDCategoryID", new String[]{formMasterID, categoryID});
		return getlResult();
	}

	// SEARCH BY CATEGORYID --------------------
	public ArrayList<FormMasterTopicBean> selectByCategoryID(String categoryID) throws Exception
	{
		this.searchProcess("selectByCategoryID", new String[]{categoryID});
		return getlResult();
	}


	// Amend Command Process --------------------------------
	public int amend(String action, ArrayList<FormMasterTopicBean> l) throws Exception {
		// The tests are separate, but the codes differ, so at most one branch runs. An unknown
		// code writes nothing, yet getStatus is still returned. The beans are first copied into a
		// Serializable list for the inherited list overloads.
		if(action.equals("I")) this.insert(converseToArraySerializable(l));
		if(action.equals("U")) this.update(converseToArraySerializable(l));
		if(action.equals("F")) this.delete(converseToArraySerializable(l));
		if(action.equals("V")) this.save(converseToArraySerializable(l));
		if(action.equals("C")) this.clear(converseToArraySerializable(l));

		return this.getStatus();
	}

	// Amend Command Process --------------------------------
	public int amend(String action, FormMasterTopicBean l) throws Exception {
		// Single-bean form, taking the same action codes as the list form.
		if(action.equals("I")) this.insert(l);
		if(action.equals("U")) this.update(l);
		if(action.equals("F")) this.delete(l);
		if(action.equals("V")) this.save(l);
		if(action.equals("C")) this.clear(l);

		return this.getStatus();
	}

    // Insert bean l
	public void insert(FormMasterTopicBean l) throws Exception {
		this.insertProcess(l);
	}

    // Update bean l
	public void update(FormMasterTopicBean l) throws Exception {
		this.updateProcess(l);
	}

	// Delete bean l with key
	public void delete(FormMasterTopicBean l) throws Exception {
		this.deleteProcess(l);
	}

	// Save bean l
	public void save(FormMasterTopicBean l) throws Exception {
		this.saveProcess(l);
	}

	// Delete All table
	public void clear(FormMasterTopicBean l) throws Exception {
		this.clearProcess(l);
	}

	// GETTER Result
	public ArrayList<FormMasterTopicBean> getlResult()
	{
		// getlData is read again on every pass, and each element is cast, so an entry of another
		// type throws ClassCastException. A null data list gives null; an empty one gives an empty
		// list.
		if(this.getlData() != null) {
			ArrayList<FormMasterTopicBean> r = new ArrayList<FormMasterTopicBean>();
			for(int i=0;i<this.getlData().size();i++) r.add((FormMasterTopicBean) this.getlData().get(i));
			return r;
		}
		return null;
	}

	public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterTopicBean> l)
	{
		// A null input stays null; otherwise the new list holds the same bean references in the
		// same order.
		ArrayList<Serializable> r = null;
    	if(l != null){
    		r = new ArrayList<Serializable>();
    		for(int i=0;i<l.size();i++) r.add(l.get(i));
    	}
		return r;
	}
}

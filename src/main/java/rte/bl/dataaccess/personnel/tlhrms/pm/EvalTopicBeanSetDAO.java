/*
 * Assembles and saves composite evaluation topics, each joining an evaluation-topic row, its topic
 * row and its list of result sets. Three helper DAOs share one connection: init builds them at
 * construction, and checkConn rebuilds them when conn is null. Reading starts from the
 * evaluation-topic rows for a master ID, batch-loads their topics, then loads result sets one
 * topic at a time. Saving upserts the topic first, because its possibly generated ID becomes the
 * evaluation topic's key. It then upserts the evaluation topic and finally saves the result sets
 * under that master and topic pair.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalTopicBean;
import layout.bean.personnel.pm.TopicBean;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;

public class EvalTopicBeanSetDAO extends ImplementDAO {

	protected EvalTopicDAO evalTopicDAO;
	protected TopicDAO topicDAO;
	protected EvalResultBeanSetDAO  evalResultBeanSetDAO;
	/**
	 * Replaced on each selectByEvalMasterID call; save uses its own local list of the same name.
	 */
	protected ArrayList<EvalTopicBeanSet> lResult;
	
	public EvalTopicBeanSetDAO() {
		super();
		init();
	}

	public EvalTopicBeanSetDAO(Connection conn) {
		super();
		this.conn = conn;
		init();
	}

	/**
	 * If conn is still null here, checkConn rebuilds these helpers on first use.
	 */
	public void init() {
		topicDAO = new TopicDAO(conn);
		evalTopicDAO = new EvalTopicDAO(conn);
		evalResultBeanSetDAO = new EvalResultBeanSetDAO(conn);
	}

	public ArrayList<EvalTopicBeanSet> search(String process, String[] lKey) throws Exception {
		checkConn();
		if (process.equals("selectByEvalMasterID")) return selectByEvalMasterID(lKey[0]);
		return null;
	}
	
	public ArrayList<EvalTopicBeanSet> selectByEvalMasterID(String evalMasterID) throws Exception {
		lResult = new ArrayList<EvalTopicBeanSet>();
		ArrayList<String[]> lKeyForSearch = null;
		checkConn();
		ArrayList<EvalTopicBean> lEvalTopicBeans = evalTopicDAO.selectByEvalMasterID(evalMasterID);
		lKeyForSearch = getlTopicIDBylEvalTopicBeans(lEvalTopicBeans);
		getlKeyForEvalResult(lEvalTopicBeans); 
		ArrayList<TopicBean> lTopicBeans = topicDAO.selectByKey(lKeyForSearch);
		EvalTopicBeanSet evalTopicBeanSet = null;
		EvalTopicBean evalTopicBean = null;			
		// If the topic lookup returns null, the result stays empty even when evaluation-topic rows
		// exist.
		if (lTopicBeans != null && lEvalTopicBeans != null) {
			for (int i = 0; i < lEvalTopicBeans.size(); i++) {
				evalTopicBeanSet = new EvalTopicBeanSet();
				evalTopicBean = lEvalTopicBeans.get(i);
				evalTopicBeanSet.setEvalTopicBean(evalTopicBean);
				// Can be null when no loaded topic has this ID.
				evalTopicBeanSet.setTopicBean(getTopicBeanByTopicID(lTopicBeans, evalTopicBean.getTopicID()));
				// Issues one result-set query per topic, so a master with n topics costs n extra
				// searches.
				evalTopicBeanSet.setlEvalResultBeanSet(evalResultBeanSetDAO.searchByEvalMasterIDTopicID(evalMasterID,evalTopicBean.getTopicID()));
				lResult.add(evalTopicBeanSet);
			}
		}
		return lResult;
	}

	/**
	 * Linear scan returning the first match. Comparison uses String.equals, so "07" and "7" do not
	 * match.
	 */
	public TopicBean getTopicBeanByTopicID(ArrayList<TopicBean> lTopicBeans, String topicID) {
		TopicBean topicBean = null;
		if (lTopicBeans != null) {
			for (int i = 0; i < lTopicBeans.size(); i++) {
				topicBean = lTopicBeans.get(i);
				if (topicBean.getTopicID().equals(topicID)) return topicBean;
			}
		}
		return null;
	}
	
	private ArrayList<String[]> getlTopicIDBylEvalTopicBeans(ArrayList<EvalTopicBean> lEvalTopicBeans) {
		ArrayList<String[]> lKeyForSearch = new ArrayList<String[]>();
		if (lEvalTopicBeans != null) {
			EvalTopicBean evalTopicBean = null;			
			for (int i = 0; i < lEvalTopicBeans.size(); i++) {
				evalTopicBean = lEvalTopicBeans.get(i);
				lKeyForSearch.add(new String[] { evalTopicBean.getTopicID() });
			}
		}
		return lKeyForSearch;
	}
	
	private ArrayList<String[]> getlKeyForEvalResult(ArrayList<EvalTopicBean> lEvalTopicBeans) {
		ArrayList<String[]> lKeyForSearch = new ArrayList<String[]>();
		if (lEvalTopicBeans != null) {
			EvalTopicBean evalTopicBean = null;			
			for (int i = 0; i < lEvalTopicBeans.size(); i++) {
				evalTopicBean = lEvalTopicBeans.get(i);
				lKeyForSearch.add(new String[] { evalTopicBean.getEvalMasterID(), evalTopicBean.getTopicID() });
			}
		}
		return lKeyForSearch;
	}
	
	/**
	 * Applies amendType to each set in order and stops at the first -1, so sets already processed
	 * stay written. A blank newEvalMasterID keeps each set's own master ID. A null or empty list
	 * returns -1.
	 */
	public int amend(String amendType, ArrayList<EvalTopicBeanSet> lEvalTopicBeanSet, String newEvalMasterID) throws Exception {
		System.out.println("amend : " + amendType + "|" + newEvalMasterID + "|" + (lEvalTopicBeanSet != null ? lEvalTopicBeanSet.size() : 0) + "|");
		int status = -1;
		checkConn();
		EvalTopicBeanSet evalTopicBeanSet = null;
		if (lEvalTopicBeanSet != null) {
			for (int i = 0; i < lEvalTopicBeanSet.size(); i++) {
				System.out.println("test lEvalTopicBeanSet : " + i);
				evalTopicBeanSet = lEvalTopicBeanSet.get(i);				
				// newEvalMasterID must be non-null, or trim() throws. " " counts as blank and
				// keeps each set's master ID.
				if (!newEvalMasterID.trim().equals("")) evalTopicBeanSet.setEvalMaster(newEvalMasterID);
				status = amend(amendType, evalTopicBeanSet);
				if (status == -1) return status;
				System.out.println("status : " + status + "|");
			}
		} 
		return status;
	}
	
	/**
	 * "I" and "V" both end in save. Any other code returns -1, which stops the list version of
	 * amend.
	 */
	public int amend(String amendType, EvalTopicBeanSet evalTopicBeanSet) throws Exception {
		if (amendType.equals("I")) return insert(evalTopicBeanSet);
		if (amendType.equals("U")) return update(evalTopicBeanSet);
		if (amendType.equals("V")) return save(evalTopicBeanSet);
		return -1;
	}

	public int insert(EvalTopicBeanSet evalTopicBeanSet) throws Exception {
		checkConn();
		return save(evalTopicBeanSet);
	}

	public int updateActiveByEvalMasterID(String active, String evalMasterID) throws Exception {
		checkConn();
		evalTopicDAO.updateActiveByEvalMasterID(active, evalMasterID);
		return evalTopicDAO.getResult();
	}
	
	/**
	 * Updates only the topic and the result sets, not the evaluation-topic row. The value returned
	 * by the result-set amend does not affect the 0 returned here.
	 */
	public int update(EvalTopicBeanSet evalTopicBeanSet) throws Exception {
		int status = -1;
		checkConn();
		if (evalTopicBeanSet != null) {
			if (evalTopicBeanSet.getTopicBean() != null) {
				topicDAO.update(evalTopicBeanSet.getTopicBean());
				if (topicDAO.getResult() == -1) return -1;
			}
			if (evalTopicBeanSet.getlEvalResultBeanSet() != null) {
				evalResultBeanSetDAO.amend("U", evalTopicBeanSet.getlEvalResultBeanSet(), "");
			}
		} else {
			return status;
		}
		return 0;
	}
		
	public int save(EvalTopicBeanSet evalTopicBeanSet) throws Exception {
		int status = -1;
		System.out.println("EvalTopicBeanSetDAO save : " + evalTopicBeanSet.getTopicBean());
		// "-1" marks that no usable topic ID was found. It also stays "-1" when the evaluation
		// topic itself carries that ID, and then nothing is saved and -1 is returned.
		String topicID = "-1";
		if (evalTopicBeanSet.getTopicBean() != null){
			int tAutoIncrement = 0;
			checkConn();
			evalTopicBeanSet.getTopicBean().show();
			// Upserts the topic: a lookup by its ID decides between insert and update.
			ArrayList<TopicBean> lResult = topicDAO.selectByKey(evalTopicBeanSet.getTopicBean().getTopicID());
			if (lResult == null || lResult.isEmpty())  {
				topicDAO.insert(evalTopicBeanSet.getTopicBean());
			}else {
				topicDAO.update(evalTopicBeanSet.getTopicBean());
			}
			tAutoIncrement = topicDAO.getAutoIncrement();
			topicID  = evalTopicBeanSet.getTopicBean().getTopicID();
			// Any value other than -1 from getAutoIncrement replaces the bean's ID. For example, a
			// generated 35 makes topicID "35", which is then written into the evaluation topic.
			if (tAutoIncrement != -1) topicID = Integer.toString(tAutoIncrement);
		} else
			topicID = evalTopicBeanSet.getEvalTopicBean().getTopicID();
		if (!topicID.equals("-1")) {
			if (evalTopicBeanSet != null) {
				evalTopicBeanSet.getEvalTopicBean().setTopicID(topicID);
				evalTopicBeanSet.getEvalTopicBean().show();
				// Upserts the evaluation topic under the resolved master and topic pair.
				ArrayList<EvalTopicBean> lResult = evalTopicDAO.selectByKey(evalTopicBeanSet.getEvalTopicBean().getEvalMasterID(),evalTopicBeanSet.getEvalTopicBean().getTopicID());
				if (lResult == null || lResult.isEmpty()) {
					evalTopicDAO.insert(evalTopicBeanSet.getEvalTopicBean());
				}else{
					evalTopicDAO.update(evalTopicBeanSet.getEvalTopicBean());
				}
				status = evalTopicDAO.getResult();
				if (status != -1) {
					System.out.println("topicID : " + topicID);
					// Result sets are saved with code "V" only after the evaluation topic write
					// succeeded, and their status becomes the return value.
					status = evalResultBeanSetDAO.amend("V", evalTopicBeanSet.getlEvalResultBeanSet(), evalTopicBeanSet.getEvalTopicBean().getEvalMasterID(), topicID);
				}
			}else{
				System.out.println("save : evalTopicBeanSet == null ");
			}
		}
		return status;
	}
	
	/**
	 * Only acts when conn is null: after checkConnection it rebuilds all three helpers on whatever
	 * conn then holds. If conn is already set, the helpers from init are kept.
	 */
	public void checkConn() throws Exception {
		if (conn == null) {
			checkConnection();
			topicDAO = new TopicDAO(conn);
			evalTopicDAO = new EvalTopicDAO(conn);
			evalResultBeanSetDAO = new EvalResultBeanSetDAO(conn);
		}
	}
}

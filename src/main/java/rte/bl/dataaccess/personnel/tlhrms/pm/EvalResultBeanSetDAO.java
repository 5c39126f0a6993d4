/*
 * Joins evaluation-result rows with their rate details and writes both back in a fixed order.
 * Searches fetch EvalResultBean rows through EvalResultDAO and wrap each one in an
 * EvalResultBeanSet. When a row's RateID is non-blank and not "0", the first RateBeanSet found for
 * that ID is attached. Writes handle the rate first: the rate set is inserted or saved, its RateID
 * is copied into the bean set, and only then is the result row inserted or updated. The three
 * child DAOs share this object's connection, and checkConn rebuilds them when no connection is
 * held.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalResultBean;
import layout.bean.personnel.pm.view.EvalResultBeanSet;
import layout.bean.personnel.pm.view.RateBeanSet;

/** DAO for EvalResultBeanSet
 */
public class EvalResultBeanSetDAO extends ImplementDAO {

	/**
	 * Child DAOs built on the current conn; both init and checkConn replace all three so they keep
	 * sharing one connection.
	 */
	protected EvalResultDAO evalResultDAO;
	protected RateBeanSetDAO rateBeanSetDao;
	protected RateDAO rateDAO;
	/**
	 * Replaced with a fresh list on every search, so a list returned earlier is not refilled by a
	 * later call.
	 */
	protected ArrayList<EvalResultBeanSet> lResult;
	

	public EvalResultBeanSetDAO() {
		super();
		init();
	}
	
	/**
	 * init runs after conn is assigned, so the child DAOs are built on the given connection.
	 */
	public EvalResultBeanSetDAO(Connection conn) {
		super();
		this.conn = conn;
		init();
	}

	@Override
	public void init() {
		evalResultDAO = new EvalResultDAO(conn);
		rateBeanSetDao = new RateBeanSetDAO(conn); 
		rateDAO = new RateDAO(conn);
	}
	
	/**
	 * Only "searchByEvalMasterIDTopicID" is recognised, and it needs params[0] and params[1]; any
	 * other type returns null.
	 */
	public ArrayList<EvalResultBeanSet> search(String searchType, String[] params) throws Exception{
		checkConn();
		if (searchType.equals("searchByEvalMasterIDTopicID")) {
			return searchByEvalMasterIDTopicID(params[0],params[1]);
		}
		return null;
	}
	
	/**
	 * Each row gets its own set, in the order the rows are read.
	 */
	public ArrayList<EvalResultBeanSet> searchByEvalMasterID(String EvalMasterID) throws Exception{
		lResult = new ArrayList<EvalResultBeanSet>();
		checkConn();
		EvalResultBeanSet bean = null;
		ArrayList<EvalResultBean>  lERBean =  evalResultDAO.selectByMasterID(EvalMasterID);
		if(lERBean!=null){
			for(int i=0;i<lERBean.size();i++){
				bean = new EvalResultBeanSet();
				EvalResultBean erBean = lERBean.get(i);
				bean.setEvalResultBean(erBean);
				// A blank or "0" RateID means no rate is attached; e.g. "5" attaches the first set
				// from searchByRateID("5"), while "0" leaves the set without one.
				if(erBean.getRateID()!=null && erBean.getRateID().trim().length()>0 && !erBean.getRateID().equals("0")){
					ArrayList<RateBeanSet> lrsBean = rateBeanSetDao.searchByRateID(erBean.getRateID());
					if(lrsBean!=null && lrsBean.size()>0){
						bean.setRateBeanSet(lrsBean.get(0));
					}
				}
				lResult.add(bean);
			}
		}
		return lResult;
	}
	
	public ArrayList<EvalResultBeanSet> searchByEvalMasterIDTopicID(String EvalMasterID,String TopicID) throws Exception{
		lResult = new ArrayList<EvalResultBeanSet>();
		checkConn();
		EvalResultBeanSet bean = null;
		ArrayList<EvalResultBean>  lERBean =  evalResultDAO.selectByMasterTopic(EvalMasterID, TopicID);
		if(lERBean!=null){
			for(int i=0;i<lERBean.size();i++){
				bean = new EvalResultBeanSet();
				EvalResultBean erBean = lERBean.get(i);
				bean.setEvalResultBean(erBean);
				if(erBean.getRateID()!=null && erBean.getRateID().trim().length()>0 && !erBean.getRateID().equals("0")){
					ArrayList<RateBeanSet> lrsBean = rateBeanSetDao.searchByRateID(erBean.getRateID());
					if(lrsBean!=null && lrsBean.size()>0){
						bean.setRateBeanSet(lrsBean.get(0));
					}
				}
				lResult.add(bean);
			}
		}
		return lResult;
	}
	
	public ArrayList<EvalResultBeanSet> searchByEvalMasterIDProcessID(String EvalMasterID,String ProcessID) throws Exception{
		lResult = new ArrayList<EvalResultBeanSet>();
		checkConn();
		EvalResultBeanSet bean = null;
		ArrayList<EvalResultBean>  lERBean =  evalResultDAO.selectByMasterProcess(EvalMasterID, ProcessID);
		if(lERBean!=null){
			for(int i=0;i<lERBean.size();i++){
				bean = new EvalResultBeanSet();
				EvalResultBean erBean = lERBean.get(i);
				bean.setEvalResultBean(erBean);
				if(erBean.getRateID()!=null && erBean.getRateID().trim().length()>0 && !erBean.getRateID().equals("0")){
					ArrayList<RateBeanSet> lrsBean = rateBeanSetDao.searchByRateID(erBean.getRateID());
					if(lrsBean!=null && lrsBean.size()>0){
						bean.setRateBeanSet(lrsBean.get(0));
					}
				}
				lResult.add(bean);
			}
		}
		return lResult;
	}

	/**
	 * Passes an empty topicID, so only EvalMasterID is overwritten on each bean.
	 */
	public int amend(String type,ArrayList<EvalResultBeanSet> lsource,String evalMasterID) throws Exception {
		return amend(type,lsource,evalMasterID,"");
	}
	
	public int amend(String type,ArrayList<EvalResultBeanSet> lsource,String evalMasterID,String topicID) throws Exception {
		int result = -1;
		checkConn();
		EvalResultBeanSet bean = null;
		if(lsource!=null){
			for (int i=0; i<lsource.size(); i++){
				bean = lsource.get(i);
				// Blank IDs leave each bean's own values; both arguments must be non-null because
				// trim() is called on them.
				if(!evalMasterID.trim().equals("")){
					bean.setEvalMasterID(evalMasterID);
				}
				if(!topicID.trim().equals("")){
					bean.setTopicID(topicID);
				}
				
				// Stops at the first -1 and leaves the remaining beans unprocessed; an empty or
				// null list returns -1.
				result = amend(type,bean);
				if(result==-1){
					return result;
				}
			}
		}
		return result;
	}
	
	/**
	 * "U" reaches save through update, so "U" and "V" behave the same; any other type, including
	 * "D", writes nothing and returns -1.
	 */
	public int amend(String type,EvalResultBeanSet bean) throws Exception {
		if (type.equals("I"))
			return insert(bean);
		else if (type.equals("U"))
			return update(bean);
		else if (type.equals("V"))
			return save(bean);
		return -1;
	}

	public int insert(EvalResultBeanSet bean) throws Exception {
		
		int result = -1;
		checkConn();
		// A -1 from the rate insert skips the result row entirely.
		result = rateBeanSetDao.insert(bean.getRateBeanSet());
		if(result!=-1){
			
			// The RateID from the rate DAO replaces the bean's own only when it is non-empty.
			if(!rateBeanSetDao.getRateID().equals("")) bean.setRateIDInBeanSet(rateBeanSetDao.getRateID());
			evalResultDAO.insert(bean.getEvalResultBean());
			
			result = evalResultDAO.getResult();
		}
		
		return result;
	}

	/** updates a bean set through save
	 * @param bean :  Object line
	 * @return the result of save
	 * @throws Exception
	 */
	public int update(EvalResultBeanSet bean) throws Exception{
		return save(bean);
	}
	
	public int save(EvalResultBeanSet bean) throws Exception {
		int result = -1;
		checkConn();
		
		// RateID falls back in steps: the rate DAO's ID, then the bean's own RateID, then "0". For
		// example, a rate DAO ID of "-1" with a bean RateID of "7" gives 7, and a null bean RateID
		// gives "0".
		result = rateBeanSetDao.save(bean.getRateBeanSet());
		String sRateid = rateBeanSetDao.getRateID();
		if(sRateid.equals("-1") || sRateid.equals("")){
			sRateid = bean.getEvalResultBean().getRateID();
		}
		//force to zero
		if(sRateid == null || sRateid.equals("-1") || sRateid.equals("")){
			sRateid = "0";
		}
		if(result!=-1){
			
			bean.setRateIDInBeanSet(sRateid);
			
			// Looks up the full three-part key to choose between insert and update, so save works
			// for both new and existing rows.
			ArrayList larr = evalResultDAO.selectByKey(bean.getEvalResultBean().getEvalMasterID(),bean.getEvalResultBean().getTopicID(),bean.getEvalResultBean().getProcessID() );
			if(larr==null || larr.isEmpty()){
				evalResultDAO.insert(bean.getEvalResultBean());
			}else{
				evalResultDAO.update(bean.getEvalResultBean());
			}
			result = evalResultDAO.getResult();
		}
		
		return result;
	}
	
	/**
	 * When conn is null, a connection is obtained and all three child DAOs are rebuilt on it
	 * before any search or write.
	 */
	public void checkConn() throws Exception{
		if(conn==null){
			checkConnection();
			evalResultDAO = new EvalResultDAO(conn);
			rateBeanSetDao = new RateBeanSetDAO(conn); 
			rateDAO = new RateDAO(conn);
		}
	}
}

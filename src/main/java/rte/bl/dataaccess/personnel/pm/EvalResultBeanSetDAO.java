/*
 * Pairs each evaluation result row with its rate data, for both reads and writes. The search
 * methods load EvalResultBean rows through EvalResultDAO and attach the first RateBeanSet found
 * for each row's RateID. insert and save write the rate set through RateBeanSetDAO first, then
 * copy the resulting RateID into the result bean before writing it through EvalResultDAO. All
 * three helper DAOs are built in init on the same conn, so reads and writes share one connection.
 * A RateID that is null, blank or "0" means the row has no rate attached.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalResultBean;
import layout.bean.personnel.pm.view.EvalResultBeanSet;
import layout.bean.personnel.pm.view.RateBeanSet;

public class EvalResultBeanSetDAO extends DAOImplementPM {

    /**
     * These helper DAOs are created by init, and each holds the conn that was set when init ran.
     */
    protected EvalResultDAO evalResultDAO;
    protected RateBeanSetDAO rateBeanSetDao;
    protected RateDAO rateDAO;
    /**
     * Each search replaces this with a new list. It holds only the latest search's result, and the
     * caller gets that same list object back.
     */
    protected ArrayList<EvalResultBeanSet> lResult;

    /**
     * Calls init with whatever conn holds at this point.
     */
    public EvalResultBeanSetDAO() throws Exception {
        init();
    }

    public EvalResultBeanSetDAO(Connection conn) throws Exception {
        // conn must be set before init, because init hands it to the three helper DAOs.
        this.conn = conn;
        
        init();
    }

    @Override
    public void init() throws Exception {
        evalResultDAO = new EvalResultDAO(conn);
        rateBeanSetDao = new RateBeanSetDAO(conn);
        rateDAO = new RateDAO(conn);
    }

    /**
     * @param searchType searchByEvalMasterIDTopicID
     * @param key
     * <p>
     * key[0]=EvalMasterID, key[1]=TopicID
     * @return 評核結果
     * @throws java.lang.Exception
     */
    public ArrayList<EvalResultBeanSet> search(String searchType, String[] key) throws Exception {
        // Only this one search type is handled, and any other type returns null. key must hold at
        // least two entries.
        if (searchType.equals("searchByEvalMasterIDTopicID")) {

            return (searchByEvalMasterIDTopicID(key[0], key[1]));

        }
        return null;
    }

    /**
     * Returns an empty list, never null, when evalResultDAO finds nothing. Rows keep the query's
     * order (by TopicID, then ProcessID). Each row gets its rate data when its RateID names one.
     */
    public ArrayList<EvalResultBeanSet> searchByEvalMasterID(String evalMasterID) throws Exception {
        lResult = new ArrayList<>();
        EvalResultBeanSet evalResultBeanSet = null;

        ArrayList lEvalResultBean = evalResultDAO.selectByMasterID(evalMasterID);
        if (lEvalResultBean != null) {
            ArrayList lRateBeanSet = null;
            EvalResultBean evalResultBean;
            for (int i = 0; i < lEvalResultBean.size(); i++) {
                evalResultBeanSet = new EvalResultBeanSet();
                evalResultBean = (EvalResultBean) lEvalResultBean.get(i);
                evalResultBeanSet.setEvalResultBean(evalResultBean);
                //set RateBeanSet
                if (evalResultBean.getRateID() != null && evalResultBean.getRateID().trim().length() > 0 && !evalResultBean.getRateID().equals("0")) {
                    lRateBeanSet = rateBeanSetDao.searchByRateID(evalResultBean.getRateID());
                    if (lRateBeanSet != null && lRateBeanSet.size() > 0) {
                        // Only the first RateBeanSet from the lookup is attached, and any others
                        // are ignored.
                        evalResultBeanSet.setRateBeanSet((RateBeanSet) lRateBeanSet.get(0));
                    }
                }
                lResult.add(evalResultBeanSet);
            }
        }
        return lResult;
    }

    /**
     * Same pairing as searchByEvalMasterID, but for the rows of one master and topic, ordered by
     * ProcessID.
     */
    public ArrayList<EvalResultBeanSet> searchByEvalMasterIDTopicID(String evalMasterID, String topicID) throws Exception {
        lResult = new ArrayList<>();
        EvalResultBeanSet evalResultBeanSet = null;

        ArrayList lEvalResultBean = evalResultDAO.selectByMasterTopic(evalMasterID, topicID);
        if (lEvalResultBean != null) {
            System.out.println("test selectByMasterTopic : " + lEvalResultBean.size() + "|");
            ArrayList lRateBeanSet = null;
            EvalResultBean evalResultBean;
            for (int i = 0; i < lEvalResultBean.size(); i++) {
                evalResultBeanSet = new EvalResultBeanSet();
                evalResultBean = (EvalResultBean) lEvalResultBean.get(i);
                evalResultBeanSet.setEvalResultBean(evalResultBean);
                //set RateBeanSet
                if (evalResultBean.getRateID() != null && evalResultBean.getRateID().trim().length() > 0 && !evalResultBean.getRateID().equals("0")) {
                    lRateBeanSet = rateBeanSetDao.searchByRateID(evalResultBean.getRateID());
                    if (lRateBeanSet != null && lRateBeanSet.size() > 0) {
                        evalResultBeanSet.setRateBeanSet((RateBeanSet) lRateBeanSet.get(0));
                    }
                }
                lResult.add(evalResultBeanSet);
            }
        }
        return lResult;
    }

    /**
     * Same pairing again, for the rows of one master and process, ordered by TopicID.
     */
    public ArrayList<EvalResultBeanSet> searchByEvalMasterIDProcessID(String evalMasterID, String processID) throws Exception {
        lResult = new ArrayList<>();
        EvalResultBeanSet evalResultBeanSet = null;

        ArrayList lEvalResultBean = evalResultDAO.selectByMasterProcess(evalMasterID, processID);
        if (lEvalResultBean != null) {
            ArrayList lRateBeanSet = null;
            EvalResultBean evalResultBean;
            for (int i = 0; i < lEvalResultBean.size(); i++) {
                evalResultBeanSet = new EvalResultBeanSet();
                evalResultBean = (EvalResultBean) lEvalResultBean.get(i);
                evalResultBeanSet.setEvalResultBean(evalResultBean);
                //set RateBeanSet
                if (evalResultBean.getRateID() != null && evalResultBean.getRateID().trim().length() > 0 && !evalResultBean.getRateID().equals("0")) {
                    lRateBeanSet = rateBeanSetDao.searchByRateID(evalResultBean.getRateID());
                    if (lRateBeanSet != null && lRateBeanSet.size() > 0) {
                        evalResultBeanSet.setRateBeanSet((RateBeanSet) lRateBeanSet.get(0));
                    }
                }
                lResult.add(evalResultBeanSet);
            }
        }
        return lResult;
    }

    /**
     * @param amendType I:新增 V: save
     * @param lEvalResultBeanSet
     * @return 回傳狀態 >=0 是成功的, -1 是失敗的.
     * @throws java.lang.Exception
     */
    public int amend(String amendType, ArrayList<EvalResultBeanSet> lEvalResultBeanSet) throws Exception {
        // Empty IDs mean each bean keeps its own EvalMasterID and TopicID.
        return amend(amendType, lEvalResultBeanSet, "", "");
    }

    public int amend(String amendType, ArrayList<EvalResultBeanSet> lEvalResultBeanSet, String EvalMasterID) throws Exception {
        return amend(amendType, lEvalResultBeanSet, EvalMasterID, "");
    }

    /**
     * Applies amendType to each set in order, first stamping EvalMasterID and TopicID onto it when
     * they are not blank. The ID strings must not be null, because they are trimmed. Stops at the
     * first set that returns -1 and returns -1; otherwise returns the last set's status. A null or
     * empty list returns -1, since status starts there.
     */
    public int amend(String amendType, ArrayList<EvalResultBeanSet> lEvalResultBeanSet, String EvalMasterID, String TopicID) throws Exception {
        System.out.println("EvalResultBeanSetDAO amend : " + amendType + "|" + EvalMasterID + "|" + TopicID + "|" + (lEvalResultBeanSet != null ? lEvalResultBeanSet.size() : 0) + "|");
        EvalResultBeanSet evalResultBeanSet;
        int status = -1;
        if (lEvalResultBeanSet == null) {
        } else {
            for (int i = 0; i < lEvalResultBeanSet.size(); i++) {
                System.out.println("test lEvalResultBeanSet : " + i + "|" + EvalMasterID + "|" + TopicID + "|");
                evalResultBeanSet = lEvalResultBeanSet.get(i);
                if (!EvalMasterID.trim().equals("")) {
                    evalResultBeanSet.setEvalMasterID(EvalMasterID);
                }
                if (!TopicID.trim().equals("")) {
                    evalResultBeanSet.setTopicID(TopicID);
                }
                status = amend(amendType, evalResultBeanSet);
                if (status == -1) {
                    return status;
                } else {
                    System.out.println("status : " + status + "|");
                }
            }
        }
        return status;
    }

    /**
     * "I" inserts and "V" saves. Any other type returns -1 without writing anything.
     */
    public int amend(String amendType, EvalResultBeanSet evalResultBeanSet) throws Exception {

        if (amendType.equals("I")) {
            return insert(evalResultBeanSet);
        }
        if (amendType.equals("V")) {
            return save(evalResultBeanSet);
        }
        return -1;
    }

    /**
     * The rate set is written first, so its RateID exists before the result row that refers to it
     * is inserted. If the rate insert returns -1, the result row is not written and -1 is
     * returned.
     */
    public int insert(EvalResultBeanSet evalResultBeanSet) throws Exception {
        int status = -1;

        //insert RateBeanSet first
        status = rateBeanSetDao.insert(evalResultBeanSet.getRateBeanSet());
        if (status != -1) {
            //update EvalResultBean : RateID
            evalResultBeanSet.setRateIDInBeanSet(rateDAO.getLastUpdate().getRateID());
            //insert EvalResultBean
            evalResultDAO.insert(evalResultBeanSet.getEvalResultBean());
            // The status returned is the result DAO's result, not the rate insert's status.
            status = evalResultDAO.getResult();
        }
        return status;
    }

    /**
     * Saves the rate set first, then saves the result row with the RateID chosen below. A -1 from
     * the rate save skips the result row entirely.
     */
    public int save(EvalResultBeanSet evalResultBeanSet) throws Exception {
        int status = -1;

        //save RateBeanSet first
        System.out.println("1EvalResultBeanSetDAO save :  " );System.out.println(evalResultBeanSet.getRateBeanSet().getRateBean());
        status = rateBeanSetDao.save(evalResultBeanSet.getRateBeanSet());
        System.out.println("1EvalResultBeanSetDAO save :  " + status + "|");
        // The RateID is the one reported by the rate save, or else the bean's current RateID, or
        // else "0". For example, "" from the rate save with a bean RateID of "12" gives "12". A
        // "-1" with a null bean RateID gives "0", which the searches read as no rate.
        String rateID = rateBeanSetDao.getRateID();
        if(rateID.equals("-1") || rateID.equals("")){
            rateID = evalResultBeanSet.getEvalResultBean().getRateID();
        }
        if(rateID == null || rateID.equals("-1") || rateID.equals("")){
            rateID = "0";
        }
        if (status != -1) {
            //update EvalResultBean : RateID
            evalResultBeanSet.setRateIDInBeanSet(rateID);
            //save EvalResultBean
            evalResultDAO.save(evalResultBeanSet.getEvalResultBean());
            status = evalResultDAO.getResult();
        }
        return status;
    }

}

/*
 * Assembles and persists evaluation topic bundles, where each EvalTopicBeanSet pairs an
 * EvalTopicBean with its TopicBean and its list of evaluation result sets. Reading goes through
 * selectByEvalMasterID: it loads the evaluation topics of one master, fetches their topics in one
 * keyed query, then runs one result query per topic. Writing goes through amend, which sends "I"
 * to insert and "V" to save. Each of these writes the topic part, puts the resulting topic ID into
 * the evaluation topic, writes that, and only then hands the results to EvalResultBeanSetDAO,
 * stopping as soon as a step reports -1. The three helper DAOs are built in init on this DAO's
 * connection.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalTopicBean;
import layout.bean.personnel.pm.TopicBean;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;

public class EvalTopicBeanSetDAO extends DAOImplementPM {

    /**
     * Helper DAOs built by init on this DAO's conn; every write and read below goes through them.
     */
    protected EvalTopicDAO evalTopicDAO;
    protected TopicDAO topicDAO;
    protected EvalResultBeanSetDAO evalResultBeanSetDAO;
    /**
     * Replaced by a new list on each selectByEvalMasterID call, and that same list object is what
     * the caller receives.
     */
    protected ArrayList<EvalTopicBeanSet> lResult;

    public EvalTopicBeanSetDAO() throws Exception {
        super();
        init();
    }

    /**
     * conn is assigned before init so that the helper DAOs are created on the caller's connection.
     */
    public EvalTopicBeanSetDAO(Connection conn) throws Exception {
        super();
        this.conn = conn;
        init();
    }

    /**
     * Must run after conn is set; a later change to conn does not reach the helpers already built
     * here.
     */
    @Override
    public void init() throws Exception {
        topicDAO = new TopicDAO(conn);
        evalTopicDAO = new EvalTopicDAO(conn);
        evalResultBeanSetDAO = new EvalResultBeanSetDAO(conn);
    }

    /**
     * Only "selectByEvalMasterID" is recognized and only params[0] is read; any other type returns
     * null, and a null searchType throws.
     */
    public ArrayList<EvalTopicBeanSet> search(String searchType, String[] params) throws Exception {
        if (searchType.equals("selectByEvalMasterID")) {
            return selectByEvalMasterID(params[0]);
        }

        return null;

    }

    /**
     * Example: two active evaluation topics with TopicIDs 3 and 7 give topic keys [["3"],["7"]],
     * one topic query, then one result query per topic, so two sets in the order the evaluation
     * topics were returned. If either list is null the result is empty, not null.
     */
    public ArrayList<EvalTopicBeanSet> selectByEvalMasterID(String evalMasterID) throws Exception {
        lResult = new ArrayList<>();
        EvalTopicBean evalTopicBean = null;
        ArrayList<EvalTopicBean> lEvalTopicBean = evalTopicDAO.selectByEvalMasterID(evalMasterID);
        ArrayList<String[]> lTopicID = getlTopicIDBylEvalTopicBeans(lEvalTopicBean);
        this.getlKeyForEvalResult(lEvalTopicBean);
        ArrayList<TopicBean> lTopicBean = topicDAO.selectByKey(lTopicID);

        if (lTopicBean != null && lEvalTopicBean != null) {

            EvalTopicBeanSet evalTopicBeanSet = null;
            for (int i = 0; i < lEvalTopicBean.size(); i++) {
                evalTopicBeanSet = new EvalTopicBeanSet();
                evalTopicBean = lEvalTopicBean.get(i);
                evalTopicBeanSet.setEvalTopicBean(evalTopicBean);
                // Null when none of the loaded topics has this ID.
                evalTopicBeanSet.setTopicBean(this.getTopicBeanByTopicID(lTopicBean, evalTopicBean.getTopicID()));
                evalTopicBeanSet.setlEvalResultBeanSet(evalResultBeanSetDAO.searchByEvalMasterIDTopicID(evalMasterID, evalTopicBean.getTopicID()));
                lResult.add(evalTopicBeanSet);
            }
        }
        return lResult;
    }

    /**
     * Linear scan by topic ID. Returns null when no topic in the list has the ID.
     */
    public TopicBean getTopicBeanByTopicID(ArrayList<TopicBean> lTopicBean, String topicID) {
        TopicBean topicBean = null;
        if (lTopicBean != null) {
            for (int i = 0; i < lTopicBean.size(); i++) {
                topicBean = lTopicBean.get(i);
                // A topic in the list with a null ID throws here.
                if (topicBean.getTopicID().equals(topicID)) {
                    return topicBean;
                }
            }
        }
        return null;
    }

    /**
     * One single-element key per evaluation topic, in the same order, duplicates kept; a null
     * input gives an empty list.
     */
    private ArrayList<String[]> getlTopicIDBylEvalTopicBeans(ArrayList<EvalTopicBean> lEvalTopicBeans) {
        ArrayList<String[]> lTopicID = new ArrayList<>();
        EvalTopicBean evalTopicBean = null;
        if (lEvalTopicBeans != null) {
            for (int i = 0; i < lEvalTopicBeans.size(); i++) {
                evalTopicBean = lEvalTopicBeans.get(i);
                String[] key = {evalTopicBean.getTopicID()};
                lTopicID.add(key);
            }
        }
        return lTopicID;
    }

    /**
     * Builds [EvalMasterID, TopicID] pairs, one per evaluation topic, in list order; a null input
     * gives an empty list.
     */
    private ArrayList<String[]> getlKeyForEvalResult(ArrayList<EvalTopicBean> lEvalTopicBeans) {
        ArrayList<String[]> lKey = new ArrayList<>();
        EvalTopicBean evalTopicBean = null;
        if (lEvalTopicBeans != null) {
            for (int i = 0; i < lEvalTopicBeans.size(); i++) {
                evalTopicBean = lEvalTopicBeans.get(i);
                String[] key = {evalTopicBean.getEvalMasterID(), evalTopicBean.getTopicID()};
                lKey.add(key);
            }
        }
        return lKey;
    }

    /**
     * An empty evalMasterID means no set has its EvalMaster overridden.
     */
    public int amend(String amendType, ArrayList<EvalTopicBeanSet> lEvalTopicBeanSet) throws Exception {
        return this.amend(amendType, lEvalTopicBeanSet, "");
    }

    /**
     * Sets are applied in list order and the loop stops at the first -1, so with three sets where
     * the second fails, the third is never written and -1 is returned. Writes already done are not
     * undone here. A null or empty list returns -1.
     */
    public int amend(String amendType, ArrayList<EvalTopicBeanSet> lEvalTopicBeanSet, String evalMasterID) throws Exception {
        System.out.println("amend : " + amendType + "|" + evalMasterID + "|" + (lEvalTopicBeanSet != null ? lEvalTopicBeanSet.size() : 0) + "|");
        int status = -1;
        EvalTopicBeanSet evalTopicBeanSet = null;
        if (lEvalTopicBeanSet != null) {
            for (int i = 0; i < lEvalTopicBeanSet.size(); i++) {
                System.out.println("test lEvalTopicBeanSet : " + i);
                evalTopicBeanSet = lEvalTopicBeanSet.get(i);
                // evalMasterID must be non-null, because it is trimmed. A blank value keeps each
                // set's own EvalMaster.
                if (!evalMasterID.trim().equals("")) {
                    // Overrides the set's own master with the one passed in.
                    evalTopicBeanSet.setEvalMaster(evalMasterID);
                }
                status = amend(amendType, evalTopicBeanSet);
                if (status == -1) {
                    break;
                }
                System.out.println("status : " + status + "|");
            }
        }

        return status;
    }

    /**
     * Any code other than "I" or "V" returns -1 without touching the database.
     */
    public int amend(String amendType, EvalTopicBeanSet evalTopicBeanSet) throws Exception {
        if (amendType.equals("I")) {
            return this.insert(evalTopicBeanSet);
        }
        if (amendType.equals("V")) {
            return this.save(evalTopicBeanSet);
        }
        return -1;
    }

    /**
     * Each step runs only if the previous one did not report -1, and the final status is the one
     * from the result amend.
     */
    public int insert(EvalTopicBeanSet evalTopicBeanSet) throws Exception {
        int status = -1;

        //insert Detail of Topic;
        topicDAO.insert(evalTopicBeanSet.getTopicBean());
        status = topicDAO.getResult();

        if (status != -1) {
            //get Last ID of Topic
            TopicBean topicBeanLast = topicDAO.getLastTopicID();

            // The new topic's ID is copied into the evaluation topic before its insert so the row
            // points at the topic just created.
            evalTopicBeanSet.getEvalTopicBean().setTopicID(topicBeanLast.getTopicID());
            //insert data of evalTopic
            evalTopicDAO.insert(evalTopicBeanSet.getEvalTopicBean());
            status = evalTopicDAO.getResult();

            //insertData of evalResultBeanSetDAO
            if (status != -1) {
                // Results are inserted under the evaluation topic's master ID and the new topic
                // ID.
                status = evalResultBeanSetDAO.amend("I", evalTopicBeanSet.getlEvalResultBeanSet(), evalTopicBeanSet.getEvalTopicBean().getEvalMasterID(), topicBeanLast.getTopicID());
            }
        }
        return status;
    }

    /**
     * Returns the row count reported by EvalTopicDAO, or -1 if that update did not complete.
     */
    public int updateActiveByEvalMasterID(String active, String EvalMasterID) throws Exception {
        int status = -1;
        evalTopicDAO.updateActiveByEvalMasterID(active, EvalMasterID);
        status = evalTopicDAO.getResult();
        return status;
    }

    /**
     * Resolves the topic ID first: with a topic bean, it is saved and the auto-increment value is
     * used unless that is -1, in which case the bean's own ID is kept; without one, the evaluation
     * topic's existing TopicID is used. Example: getAutoIncrement returns 42, so "42" is written
     * into the evaluation topic.
     */
    public int save(EvalTopicBeanSet evalTopicBeanSet) throws Exception {
        int status = -1;
        System.out.println("EvalTopicBeanSetDAO save : ");
        String topicID = "-1";
        if (evalTopicBeanSet.getTopicBean() != null) {
            System.out.println("EvalTopicBeanSetDAO evalTopicBeanSet.getTopicBean() : " + evalTopicBeanSet.getTopicBean().getTopicID() + "|");
            evalTopicBeanSet.getTopicBean().show();
            topicDAO.save(evalTopicBeanSet.getTopicBean());
            int lastIncrement = topicDAO.getAutoIncrement();
            topicID = evalTopicBeanSet.getTopicBean().getTopicID();
            if (lastIncrement != -1) {
                topicID = Integer.toString(lastIncrement);
            }
        } else {
            topicID = evalTopicBeanSet.getEvalTopicBean().getTopicID();
        }

        // A topic ID of "-1" skips every further write and returns -1.
        if (!topicID.equals("-1")) {
            System.out.println("EvalTopicBeanSetDAO evalTopicDAO.getEvalTopicBean() : ");
            if (evalTopicBeanSet != null) {
                evalTopicBeanSet.getEvalTopicBean().setTopicID(topicID);
                evalTopicBeanSet.getEvalTopicBean().show();
                evalTopicDAO.save(evalTopicBeanSet.getEvalTopicBean());
                status = evalTopicDAO.getResult();
            }else{
                System.out.println("save : evalTopicBeanSet == null ");
            }

            if (status != -1) {
                System.out.println("topicID : " + topicID);
                // Results are saved with "V" under the resolved topic ID, which may differ from
                // the one the bundle arrived with.
                status = evalResultBeanSetDAO.amend("V", evalTopicBeanSet.getlEvalResultBeanSet(), evalTopicBeanSet.getEvalTopicBean().getEvalMasterID(), topicID);
            }
        }
        return status;
    }
}

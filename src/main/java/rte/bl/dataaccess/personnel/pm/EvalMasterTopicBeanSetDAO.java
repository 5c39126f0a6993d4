/*
 * Reads and writes a rate and its choice rows through RateDAO and RateChoiceDAO, which are built
 * with their no-argument constructors. searchByRateID combines both into one RateBeanSet. insert,
 * update, delete and save write the rate first. They then stamp the rate ID into the choices and
 * apply the same operation to them, returning the choices' result. Through amend only insert is
 * reachable.
 */
package rte.bl.dataaccess.personnel.pm;

import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;
import layout.bean.personnel.pm.view.RateBeanSet;

import lombok.SneakyThrows;

public class EvalMasterTopicBeanSetDAO {
    protected RateDAO rateDAO;
    protected RateChoiceDAO rateChoiceDAO;
    protected ArrayList<RateBeanSet> lResult;

    public EvalMasterTopicBeanSetDAO() {
        init();
    }

    @SneakyThrows
    public void init() {
        rateDAO = new RateDAO();
        rateChoiceDAO = new RateChoiceDAO();
    }

    public ArrayList<RateBeanSet> search(String type, String[] key) throws Exception {
        if (type.equals("searchByRateID")) {
            return searchByRateID(key[0]);
        } else {
            return null;
        }
    }

    /**
     * Always returns one set, even when no rate matches, in which case its rate bean is null.
     */
    public ArrayList<RateBeanSet> searchByRateID(String rateID) throws Exception {
        lResult = new ArrayList<RateBeanSet>();
        RateBean rateBean = rateDAO.getByKey(rateID);
        ArrayList lRateChoiceBean = rateChoiceDAO.selectByRateID(rateID);
        RateBeanSet rateBeanSet = new RateBeanSet();
        rateBeanSet.setRateBean(rateBean);
        rateBeanSet.setlRateChoiceBeans(lRateChoiceBean);

        lResult.add(rateBeanSet);

        return lResult;
    }

    /**
     * Stops at the first -1. A null or empty list returns -1 because no call is made.
     */
    public int amend(String amendType, ArrayList<RateBeanSet> lRateBeanSet) throws Exception {
        int status = -1;

        if (lRateBeanSet != null) {
            for (int i = 0; i < lRateBeanSet.size(); i++) {
                status = amend(amendType, lRateBeanSet.get(i));
                if (status == -1) {
                    return status;
                }
            }
        }
        return status;
    }

    /**
     * Only "I" is handled; any other code returns -1.
     */
    public int amend(String amendType, RateBeanSet rateBeanSet) throws Exception {

        int status = -1;

        if (amendType.equals("I")) {
            status = insert(rateBeanSet);
        }

        return status;
    }

    /**
     * The new rate ID comes from getLastUpdate, which is read before the insert result is checked.
     * On failure the method returns -1 and the choices are not written.
     */
    public int insert(RateBeanSet rateBeanSet) throws Exception {
        int status = -1;

        rateDAO.insert(rateBeanSet.getRateBean());
        RateBean rateBean = rateDAO.getLastUpdate();

        if (rateDAO.getResult() == -1) {
            return status;
        }
        rateBeanSet.setRateIDInlRateChoice(rateBean.getRateID());
        rateChoiceDAO.insert(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));

        status = rateChoiceDAO.getResult();

        return status;
    }

    /**
     * The choices are stamped with the bean's own RateID.
     */
    public int update(RateBeanSet rateBeanSet) throws Exception {
        int status = -1;

        rateDAO.update(rateBeanSet.getRateBean());
        RateBean rateBean = rateBeanSet.getRateBean();

        if (rateDAO.getResult() != -1) {
            rateBeanSet.setRateIDInlRateChoice(rateBean.getRateID());
            rateChoiceDAO.update(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));
            status = rateChoiceDAO.getResult();
        }

        return status;
    }

    public int delete(RateBeanSet rateBeanSet) throws Exception {
        int status = -1;

        rateDAO.delete(rateBeanSet.getRateBean());
        RateBean rateBean = rateBeanSet.getRateBean();

        if (rateDAO.getResult() != -1) {
            rateBeanSet.setRateIDInlRateChoice(rateBean.getRateID());
            rateChoiceDAO.delete(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));
            status = rateChoiceDAO.getResult();
        }

        return status;
    }

    /**
     * getAutoIncrement other than -1 supplies the ID (for example 9 becomes "9"); otherwise the
     * bean's RateID is used. The ID is chosen before the save result is checked.
     */
    public int save(RateBeanSet rateBeanSet) throws Exception {
        int status = -1;

        rateDAO.save(rateBeanSet.getRateBean());
        String rateID = rateDAO.getAutoIncrement() != -1 ? Integer.toString(rateDAO.getAutoIncrement()) : rateBeanSet.getRateBean().getRateID();

        if (rateDAO.getResult() != -1) {
            rateBeanSet.setRateIDInlRateChoice(rateID);
            rateChoiceDAO.save(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));
            status = rateChoiceDAO.getResult();
        }

        return status;
    }

}

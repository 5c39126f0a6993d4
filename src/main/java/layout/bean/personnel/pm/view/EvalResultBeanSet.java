/*
 * Pairs one evaluation result with the rating scale used to score it; both start as new empty
 * beans, so neither getter returns null unless a setter was given null.
 */
package layout.bean.personnel.pm.view;

import java.io.Serializable;

import layout.bean.personnel.pm.EvalResultBean;

/**
 * An evaluation result with the rating scale it is scored on.
 */
public class EvalResultBeanSet implements Serializable {

    private EvalResultBean evalResultBean = new EvalResultBean();
    private RateBeanSet rateBeanSet = new RateBeanSet();

    public EvalResultBeanSet() {
    }

    public EvalResultBean getEvalResultBean() {
        return evalResultBean;
    }

    public void setEvalResultBean(EvalResultBean evalResultBean) {
        this.evalResultBean = evalResultBean;
    }

    public RateBeanSet getRateBeanSet() {
        return rateBeanSet;
    }

    public void setRateBeanSet(RateBeanSet rateBeanSet) {
        this.rateBeanSet = rateBeanSet;
    }

    /**
     * These three setters write straight into the held result bean, so they affect whichever bean
     * is current at the time of the call; none of them touches rateBeanSet.
     */
    public void setEvalMasterID(String evalMasterID) {
        evalResultBean.setEvalMasterID(evalMasterID);
    }

    public void setTopicID(String topicID) {
        evalResultBean.setTopicID(topicID);
    }

    public void setRateIDInBeanSet(String rateID) {
        evalResultBean.setRateID(rateID);
    }
}

/*
 * Groups one evaluation master with its list of process rows and its list of topic sets, each
 * starting out as an empty, non-null object. The setters replace the list objects outright and the
 * getters hand back the same lists, so changes a caller makes through them show up here.
 */
package layout.bean.personnel.pm.view;

import java.io.Serializable;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;

/**
 * A whole evaluation: the master, its processes and its topics.
 */
public class EvalMasterBeanSet implements Serializable {

    private EvalMasterBean evalMasterBean = new EvalMasterBean();
    private ArrayList<EvalProcessBean> lEvalProcessBeans = new ArrayList<EvalProcessBean>();
    private ArrayList<EvalTopicBeanSet> lEvalTopicBeanSets = new ArrayList<EvalTopicBeanSet>();

    public EvalMasterBeanSet() {
    }

    public EvalMasterBean getEvalMasterBean() {
        return evalMasterBean;
    }

    public void setEvalMasterBean(EvalMasterBean evalMasterBean) {
        this.evalMasterBean = evalMasterBean;
    }

    public ArrayList<EvalProcessBean> getlEvalProcessBeans() {
        return lEvalProcessBeans;
    }

    public void setlEvalProcessBeans(ArrayList<EvalProcessBean> lEvalProcessBeans) {
        this.lEvalProcessBeans = lEvalProcessBeans;
    }

    public ArrayList<EvalTopicBeanSet> getlEvalTopicBeanSets() {
        return lEvalTopicBeanSets;
    }

    public void setlEvalTopicBeanSets(ArrayList<EvalTopicBeanSet> lEvalTopicBeanSets) {
        this.lEvalTopicBeanSets = lEvalTopicBeanSets;
    }

    /** Gives every process the master ID, in place. */
    public void setEvalMasterIDInlEvalProcessBeans(String evalMasterID) {
        for (EvalProcessBean evalProcessBean : lEvalProcessBeans) {
            evalProcessBean.setEvalMasterID(evalMasterID);
        }
    }
}

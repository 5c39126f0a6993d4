/*
 * Joins one evaluation topic with its topic and its list of result sets. evalTopicBean and the
 * result list start as new empty objects, but topicBean starts as null and stays null until
 * setTopicBean is called, so callers must check it.
 */
package layout.bean.personnel.pm.view;

import java.io.Serializable;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalTopicBean;
import layout.bean.personnel.pm.TopicBean;

/**
 * An evaluation topic with its topic and its results. A topic bean that is set is saved as a
 * topic too.
 */
public class EvalTopicBeanSet implements Serializable {

    private EvalTopicBean evalTopicBean = new EvalTopicBean();
    private TopicBean topicBean;
    private ArrayList<EvalResultBeanSet> lEvalResultBeanSet = new ArrayList<EvalResultBeanSet>();

    public EvalTopicBeanSet() {
    }

    public EvalTopicBean getEvalTopicBean() {
        return evalTopicBean;
    }

    public void setEvalTopicBean(EvalTopicBean evalTopicBean) {
        this.evalTopicBean = evalTopicBean;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public ArrayList<EvalResultBeanSet> getlEvalResultBeanSet() {
        return lEvalResultBeanSet;
    }

    public void setlEvalResultBeanSet(ArrayList<EvalResultBeanSet> lEvalResultBeanSet) {
        this.lEvalResultBeanSet = lEvalResultBeanSet;
    }

    /**
     * Sets the master ID on evalTopicBean alone; the result sets in the list keep their own master
     * IDs until each is given one.
     */
    public void setEvalMaster(String evalMasterID) {
        evalTopicBean.setEvalMasterID(evalMasterID);
    }
}

/*
 * Pages through study materials and through exam papers, both returned as lists of
 * OnlineStudyBean. Each method resets the inherited request map to a single page key, calls its
 * own endpoint and unwraps the response to the list type. Both results arrive through the same
 * View.getList callback, so the view gets no marker of which request produced a list.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.OnlineStudyBean;

import java.util.List;

public interface OnlineStudyCollection {

    interface View extends BaseView{
        /**
         * 获取列表
         */
        void getList(List<OnlineStudyBean> datas);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 学习资料
         */
        public void studyMaterial(int page){
            // Only page is sent; clearing removes any other key left from earlier use of the
            // shared map.
            map.clear();
            map.put("page",page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .study_material(map)
                    .compose(new DefaultTransformer<List<OnlineStudyBean>>())
                    .subscribe(new RxSubscriber<List<OnlineStudyBean>>(mView) {
                        @Override
                        public void onNext(List<OnlineStudyBean> studyBeans) {
                            mView.getList(studyBeans);
                        }
                    });
        }

        /**
         * 考试
         */
        public void examPape(int page){
            // Same request shape as studyMaterial, but sent to exam_pape; the exam list uses the
            // same bean type.
            map.clear();
            map.put("page",page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .exam_pape(map)
                    .compose(new DefaultTransformer<List<OnlineStudyBean>>())
                    .subscribe(new RxSubscriber<List<OnlineStudyBean>>(mView) {
                        // Delivered through getList just like study material, so overlapping calls
                        // of the two methods reach the view in whatever order their responses
                        // arrive.
                        @Override
                        public void onNext(List<OnlineStudyBean> datas) {
                            mView.getList(datas);
                        }
                    });
        }
    }
}

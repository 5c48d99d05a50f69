/*
 * Fetches an exam paper's questions and submits an answered paper through the BsFactoryInters
 * service, passing each result back to the attached View. Each Presenter method fills the
 * inherited request map, builds the service call and subscribes with an RxSubscriber bound to
 * mView. The paper arrives as an unwrapped ExamContentBean, while a submission reports the
 * server's status and message.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.ExamContentBean;

public interface ExamCollection {
    interface View extends BaseView{
        /**
         * 获取题目
         */
        void getExamList(ExamContentBean beans);

        /**
         * 提交考试成功
         */
        void submitSuccess(int status,String msg);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 获取题目
         */
        public void examPaperContent(int id){
            // The map is an inherited field reused by every request from this presenter, so it is
            // emptied first to keep keys from an earlier call out of this one.
            map.clear();
            map.put("id",id);
            // DefaultTransformer is typed to ExamContentBean, so onNext receives the paper itself
            // rather than an HttpResult wrapper.
            ServiceFactory.createService(BsFactoryInters.class)
                    .exam_paper_content(map)
                    .compose(new DefaultTransformer<ExamContentBean>())
                    .subscribe(new RxSubscriber<ExamContentBean>(mView) {
                        @Override
                        public void onNext(ExamContentBean bean) {
                            mView.getExamList(bean);
                        }
                    });
        }

        /**
         * 提交考试
         */
        public void submitExam(int id, String content){
            map.clear();
            map.put("id",id);
            map.put("content",content);
            // SchedulerTransformer keeps the HttpResult wrapper, so the view receives both the
            // status code and the message.
            ServiceFactory.createService(BsFactoryInters.class)
                    .submit_exam(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.submitSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}

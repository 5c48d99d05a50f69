/*
 * Pages through approval items of a given type and sets an approval's status, returning results to
 * the View. approvalList unwraps the response to List<ApprovalListBean>. approvalUpdate keeps the
 * HttpResult wrapper and also hands back the list position it was given, so the view can update
 * the matching row.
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
import com.telnebex.motorsport.bean.bussiness.ApprovalListBean;

import java.util.List;

public interface MineApprovalCollection {

    interface View extends BaseView{
        /**
         * 获取审批列表
         */
        void getList(List<ApprovalListBean> datas);

        /**
         * 更新成功
         */
        void updateSuccess(int status,String msg,int position);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 审批列表
         */
        public void approvalList(int type,int page){
            // The inherited map is reset so keys from the other method do not leak into this
            // request.
            map.clear();
            map.put("type",type);
            map.put("page",page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .approval_list(map)
                    .compose(new DefaultTransformer<List<ApprovalListBean>>())
                    .subscribe(new RxSubscriber<List<ApprovalListBean>>(mView) {
                        @Override
                        public void onNext(List<ApprovalListBean> beans) {
                            mView.getList(beans);
                        }
                    });
        }

        /**
         * 审批
         */
        public void approvalUpdate(int id,int status,int position){
            // position is not sent to the server; it is only kept for the callback.
            map.clear();
            map.put("id",id);
            map.put("status",status);
            ServiceFactory.createService(BsFactoryInters.class)
                    .approval_update(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        // The anonymous subscriber captures position, so the value given at call
                        // time returns with the response; for example, approvalUpdate(42, 1, 3)
                        // sends id=42 and status=1, then calls updateSuccess(status, message, 3).
                        @Override
                        public void onNext(HttpResult result) {
                            mView.updateSuccess(result.getStatus(),result.getMessage(),position);
                        }
                    });
        }
    }
}

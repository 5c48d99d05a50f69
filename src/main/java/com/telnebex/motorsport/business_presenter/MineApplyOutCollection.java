/*
 * Lists the user's requests to go out on a given date and records the start and end of an outing.
 * All three methods reuse the inherited request map. The list call unwraps to List<ApplyOutBean>
 * for getApplyList, while the start and end calls keep the HttpResult wrapper and both report
 * through the same updateSuccess callback. Nothing here enforces that the start is sent before the
 * end for an id.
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
import com.telnebex.motorsport.bean.bussiness.ApplyOutBean;

import java.util.List;

public interface MineApplyOutCollection {

    interface View extends BaseView{
        /**
         * 获取外出申请列表
         */
        void getApplyList(List<ApplyOutBean> datas);

        /**
         * 更新成功
         */
        void updateSuccess(int status,String msg);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 我的外出申请
         */
        public void attendanceOutList(String date){
            // Reset the shared map so id, time or destination keys from a previous start or end
            // call are not sent.
            map.clear();
            // date goes out as the caller's string; its format is not checked here.
            map.put("date",date);
            ServiceFactory.createService(BsFactoryInters.class)
                    .attendanceOutList(map)
                    .compose(new DefaultTransformer<List<ApplyOutBean>>())
                    .subscribe(new RxSubscriber<List<ApplyOutBean>>(mView) {
                        @Override
                        public void onNext(List<ApplyOutBean> beans) {
                            mView.getApplyList(beans);
                        }
                    });
        }

        /**
         * 外出开始
         */
        public void approvalStart(int id,String time){
            map.clear();
            map.put("id",id);
            // The start time travels under the key s_strattime, as written.
            map.put("s_strattime",time);
            ServiceFactory.createService(BsFactoryInters.class)
                    .approval_start(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.updateSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }

        /**
         * 外出结束
         */
        public void approvalEnd(int id,String time,String site){
            // Clearing drops s_strattime from a prior approvalStart, which would otherwise be sent
            // with the end request.
            map.clear();
            map.put("id",id);
            map.put("s_endtime",time);
            // site is sent as end_destination alongside the end time.
            map.put("end_destination",site);
            ServiceFactory.createService(BsFactoryInters.class)
                    .approval_end(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        // Start and end both report through updateSuccess, so the view cannot tell
                        // from the callback alone which of the two completed.
                        @Override
                        public void onNext(HttpResult result) {
                            mView.updateSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}

/*
 * Pages through notices of one type and fetches a single notice. noticeList sends type and page
 * and returns a list to getMessageList. noticeDetail sends type and msg_id and returns one
 * HomeMsgListBean to getMessageDetail, so list rows and the detail use the same bean type. Both
 * methods clear and refill the inherited map, so each request carries only its own keys.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.HomeMsgListBean;

import java.util.List;

public interface HomeMsgListCollection {

    interface View extends BaseView {
        void getMessageList(List<HomeMsgListBean> bean);
        void getMessageDetail(HomeMsgListBean bean);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * type is a String here, and page is forwarded as given, with no range check.
         */
        public void noticeList(String type, int page) {
            map.clear();
            map.put("type", type);
            map.put("page", page);

            ServiceFactory.createService(FactoryInters.class)
                    .notice_list(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<HomeMsgListBean>>(mView) {
                        @Override
                        public void onNext(List<HomeMsgListBean> o) {
                            mView.getMessageList(o);
                        }

                    });
        }

        /**
         * The detail comes back as one bean rather than a list, under the same type string used by
         * noticeList.
         */
        public void noticeDetail(String type, int msg_id) {
            map.clear();
            map.put("type", type);
            map.put("msg_id", msg_id);

            ServiceFactory.createService(FactoryInters.class)
                    .notice_detail(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeMsgListBean>(mView) {
                        @Override
                        public void onNext(HomeMsgListBean o) {
                            mView.getMessageDetail(o);
                        }

                    });
        }
    }
}

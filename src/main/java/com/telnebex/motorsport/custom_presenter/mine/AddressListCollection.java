/*
 * Drives an address book screen. One call loads the user's addresses, and two overloads of
 * addressOperate send add, update, delete or set-default requests to the same endpoint, told apart
 * only by the type code. Each operation refills the presenter's inherited map before the request,
 * so a new call wipes the previous parameters. The result's status and message go to a View
 * callback chosen by type, and delete and default requests also return the list position so the
 * View can update that row.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.AddressBean;

import java.util.List;

public interface AddressListCollection {
    class Presenter extends BasePresenter<AddressListCollection.View> {
        public void userAddress() {
            ServiceFactory.createService(FactoryInters.class).userAddress()
                    .compose(new DefaultTransformer<List<AddressBean>>())
                    .subscribe(new RxSubscriber<List<AddressBean>>(mView) {
                        @Override
                        public void onNext(List<AddressBean> addressBeen) {
                            mView.getList(addressBeen);
                        }
                    });
        }

        public void addressOperate(int type, String province_id, String city_id, String area_id, String address, String consignee, String mobile, String id) {
            // Clearing first stops keys from an earlier call, such as the id from a previous
            // update, from leaking into this request.
            map.clear();
            map.put("type", type);
            map.put("province_id", province_id);
            map.put("city_id", city_id);
            map.put("area_id", area_id);
            map.put("address", address);
            map.put("consignee", consignee);
            map.put("mobile", mobile);
            // An empty id leaves the key out, which is how an add (type 1) differs from an update
            // (type 2); id must not be null, since equals is called on it.
            if (!id.equals(""))
                map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).addressOperate(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Only types 1 and 2 produce a callback; any other type completes
                            // without notifying the View.
                            if (type == 1)
                                mView.onAdd(result.getStatus(), result.getMessage());
                            else if (type == 2)
                                mView.onUpdata(result.getStatus(), result.getMessage());
                        }
                    });
        }

        /**
         * Position is never sent to the server; the callback captures it and returns it to the
         * View so it knows which row the result belongs to.
         */
        public void addressOperate(int type, String id, int position) {
            map.clear();
            map.put("type", type);
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).addressOperate(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Type 3 maps to onDelete and types 2 or 4 to setDefault; for example,
                            // type 4 with position 5 calls setDefault(status, message, 5), while
                            // any other type gives no callback.
                            if (type == 3)
                                mView.onDelete(result.getStatus(), result.getMessage(), position);
                            else if (type == 2 || type == 4)
                                mView.setDefault(result.getStatus(), result.getMessage(), position);
                        }
                    });
        }

    }

    interface View extends BaseView {
        void getList(List<AddressBean> list);

        void onDelete(int status, String message, int position);

        void setDefault(int status, String message, int position);

        void onAdd(int status, String message);

        void onUpdata(int status, String message);
    }
}

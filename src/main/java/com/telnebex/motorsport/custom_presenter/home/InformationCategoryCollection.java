/*
 * Serves two separate screens, each with its own view contract. Presenter loads the categories for
 * a category_id into View.getList. lPresenter loads one page of information items for a category
 * into lView.getInformationList. The two presenters share no state.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.InformationCategoryBean;
import com.telnebex.motorsport.bean.home.InformationListBean;

import java.util.List;

public interface InformationCategoryCollection {

    interface View extends BaseView {
        void getList(List<InformationCategoryBean> resultList);
    }

    /**
     * lView is the contract for the paged item list, separate from the category View.
     */
    interface lView extends BaseView {
        void getInformationList(List<InformationListBean> resultList);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * category_id goes to the service call as a direct argument instead of through map, so
         * this method leaves the inherited map untouched.
         */
        public void InformationCategory(String category_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .InformationCategory(category_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<InformationCategoryBean>>(mView) {
                        @Override
                        public void onNext(List<InformationCategoryBean> o) {
                            mView.getList(o);
                        }

                    });
        }
    }

    /**
     * The method name matches Presenter's, but this one calls getInformation with category_id and
     * page in the map, and it returns items rather than categories.
     */
    class lPresenter extends BasePresenter<lView> {

        public void InformationCategory(String category_id, int page) {
            // Clearing keeps stale keys out of the shared map before the two parameters are added.
            map.clear();
            map.put("category_id", category_id);
            map.put("page", page);

            ServiceFactory.createService(FactoryInters.class)
                    .getInformation(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<InformationListBean>>(mView) {
                        @Override
                        public void onNext(List<InformationListBean> o) {
                            mView.getInformationList(o);
                        }

                    });
        }
    }
}

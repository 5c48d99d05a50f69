/*
 * Loads the organisational structure as a single OrganizationalStructureBean and passes it to the
 * View. contractListr takes no arguments and calls structureList without a parameter map. The
 * DefaultTransformer unwraps the response before onNext forwards it.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.OrganizationalStructureBean;

public interface OrganizationalStructureCollection {

    interface View extends BaseView{
        /**
         * 获取组织结构
         */
        void getStructureData(OrganizationalStructureBean datas);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 组织结构
         */
        public void contractListr(){
            // No map.clear here, because this call does not use the shared request map.
            ServiceFactory.createService(BsFactoryInters.class)
                    .structureList()
                    .compose(new DefaultTransformer<OrganizationalStructureBean>())
                    .subscribe(new RxSubscriber<OrganizationalStructureBean>(mView) {
                        @Override
                        public void onNext(OrganizationalStructureBean datas) {
                            // Forwarded as received; the bean is not checked here.
                            mView.getStructureData(datas);
                        }
                    });
        }
    }
}

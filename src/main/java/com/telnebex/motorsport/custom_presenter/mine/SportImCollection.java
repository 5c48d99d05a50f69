/*
 * Searches people for social chat and creates a chat-user record for one of them. socialList sends
 * a keyword and a page and returns a list of SportImBean. createImUser sends a user_sn and returns
 * a CreateImBean. Both unwrap their responses with DefaultTransformer and clear the shared map
 * before filling it.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.community.CreateImBean;
import com.telnebex.motorsport.bean.mine.SportImBean;

import java.util.List;

public interface SportImCollection {

    interface View extends BaseView {
        void getData(List<SportImBean> data);
        void getImData(CreateImBean bean);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * The keyword is sent unchanged, including an empty or null value. Any trimming or
         * empty-search rule is left to the server.
         */
        public void socialList(String keyword,int page) {
            // Clears the shared map so a user_sn left by createImUser is not sent with the search.
            map.clear();
            map.put("keyword",keyword);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class).socialList(map)
                    .compose(new DefaultTransformer<List<SportImBean>>())
                    .subscribe(new RxSubscriber<List<SportImBean>>(mView) {
                        @Override
                        public void onNext(List<SportImBean> data) {
                            mView.getData(data);
                        }
                    });
        }

        /**
         * Takes the user_sn string of the target user and returns that user's chat data through
         * getImData.
         */
        public void createImUser(String user_sn) {
            map.clear();
            map.put("user_sn",user_sn);
            ServiceFactory.createService(FactoryInters.class).create_im_user(map)
                    .compose(new DefaultTransformer<CreateImBean>())
                    .subscribe(new RxSubscriber<CreateImBean>(mView) {
                        @Override
                        public void onNext(CreateImBean value) {
                            // Receives the bean already unwrapped, not the HttpResult around it.
                            mView.getImData(value);
                        }
                    });
        }
    }
}

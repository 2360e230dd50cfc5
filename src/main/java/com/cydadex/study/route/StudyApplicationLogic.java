/*
 * Registers the study module's provider with the local router under the name "study" when the
 * application logic is created.
 */
package com.cydadex.study.route;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class StudyApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate(){
        super.onCreate();

        init();
    }

    private void init() {
        LocalRouter.getInstance(mApplication).registerProvider("study",new StudyProvider());
    }
}

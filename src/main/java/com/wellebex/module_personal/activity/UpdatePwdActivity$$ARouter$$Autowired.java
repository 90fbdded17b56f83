/*
 * ARouter injector for UpdatePwdActivity: inject copies the "title" string extra from the
 * activity's launch intent into its title field, and it also looks up the SerializationService.
 */
package com.wellebex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdatePwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UpdatePwdActivity substitute = (UpdatePwdActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}

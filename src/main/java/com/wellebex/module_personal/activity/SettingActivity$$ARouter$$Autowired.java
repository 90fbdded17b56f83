/*
 * Fills SettingActivity.userName from the launching intent's userName string extra when ARouter
 * injects the activity; the field is null if the extra is absent.
 */
package com.wellebex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.userName = substitute.getIntent().getStringExtra("userName");
  }
}

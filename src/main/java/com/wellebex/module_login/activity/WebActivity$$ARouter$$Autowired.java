/*
 * Reads the "name" string extra from the Intent that launched a WebActivity and stores it in the
 * activity's name field; the field becomes null when the extra is absent.
 */
package com.wellebex.module_login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}

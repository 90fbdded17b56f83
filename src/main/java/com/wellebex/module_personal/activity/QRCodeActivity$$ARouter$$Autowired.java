/*
 * Copies the "userName" string extra from a QRCodeActivity's launching intent into its userName
 * field when ARouter injects that activity.
 */
package com.wellebex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRCodeActivity substitute = (QRCodeActivity)target;
    // If the intent has no such extra, getStringExtra returns null, so userName is left null.
    substitute.userName = substitute.getIntent().getStringExtra("userName");
  }
}

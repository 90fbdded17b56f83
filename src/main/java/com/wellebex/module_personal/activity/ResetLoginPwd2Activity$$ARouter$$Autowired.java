/*
 * Fills ResetLoginPwd2Activity's phone and found fields from its launching intent's string extras
 * of the same names, and runs when the activity calls ARouter's inject.
 */
package com.wellebex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetLoginPwd2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetLoginPwd2Activity substitute = (ResetLoginPwd2Activity)target;
    // A missing extra leaves the field null, and that null reaches setText and the request objects
    // unchanged.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.found = substitute.getIntent().getStringExtra("found");
  }
}

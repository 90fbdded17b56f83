/*
 * When ARouter injects a MainActivity, this copies the "title" string extra from the activity's
 * current intent into its title field.
 */
package com.wellebex.szwjs.pro.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}

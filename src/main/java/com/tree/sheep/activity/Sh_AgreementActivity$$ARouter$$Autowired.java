/*
 * Sets Sh_AgreementActivity's type from the launching intent's int extra "type", keeping the
 * field's current value, 0 unless already set, when the extra is absent.
 */
package com.tree.sheep.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Sh_AgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Sh_AgreementActivity substitute = (Sh_AgreementActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

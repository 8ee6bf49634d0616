/*
 * Copies the title and roomID extras from the launching Intent into the Sh_ChatActivity passed to
 * inject.
 */
package com.tree.sheep.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Sh_ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Sh_ChatActivity substitute = (Sh_ChatActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing roomID extra keeps the field's current value, 0 unless already set; a missing
    // title leaves null.
    substitute.roomID = substitute.getIntent().getIntExtra("roomID", substitute.roomID);
  }
}

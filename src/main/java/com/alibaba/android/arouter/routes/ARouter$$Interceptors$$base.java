package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.module.base.LoginInterceptor;

import java.util.Map;

/**
 * The interceptor table of module base, as arouter-compiler's InterceptorProcessor writes it
 * (tools/arouter-routes.sh generates the route tables, but that processor cannot read compiled
 * Kotlin classes).
 */
public class ARouter$$Interceptors$$base implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}

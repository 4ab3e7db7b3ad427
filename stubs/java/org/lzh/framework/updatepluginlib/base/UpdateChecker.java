// Stand-in for the UpdatePlugin library: decides whether an Update is needed.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateChecker {
  public abstract boolean check(Update update) throws Exception;
}

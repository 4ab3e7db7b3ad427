// Stand-in for the UpdatePlugin library: turns the check answer into an Update.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateParser {
  public abstract Update parse(String httpResponse) throws Exception;
}

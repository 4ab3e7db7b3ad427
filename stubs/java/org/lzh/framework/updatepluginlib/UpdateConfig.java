// Stand-in for the UpdatePlugin library: where to check and how to parse the answer.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateParser;

public class UpdateConfig {
  String url;
  UpdateParser parser;

  public static UpdateConfig getConfig() { return new UpdateConfig(); }
  public UpdateConfig setUrl(String url) { this.url = url; return this; }
  public UpdateConfig setUpdateParser(UpdateParser parser) { this.parser = parser; return this; }
}

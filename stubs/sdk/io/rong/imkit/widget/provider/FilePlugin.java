// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.FilePlugin: the file-sending plugin,
// which the app only recognises (instanceof) to remove it.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}

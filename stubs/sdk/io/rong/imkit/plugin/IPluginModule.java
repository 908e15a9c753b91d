// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.IPluginModule: an input-panel plugin (type only
// in the app).
package io.rong.imkit.plugin;

public interface IPluginModule {
}

package com.tordezo.weef.rong;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Extension module whose plugin panel is the default set minus the file plugin.
 */
public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);

        // drop the file plugin from the extension panel
        IPluginModule fileunit = null;
        for (IPluginModule i : pluginModules) {
            if (i instanceof FilePlugin){
                fileunit = i;
                // Only the first FilePlugin is removed; the loop stops once one is found.
                break;
            }
        }
        pluginModules.remove(fileunit);
        return pluginModules;

    }
}

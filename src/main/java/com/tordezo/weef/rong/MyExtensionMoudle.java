package com.tordezo.weef.rong;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

/**
 * Extension module that removes the file plugin from the default plugin list.
 */
public class MyExtensionMoudle extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        Iterator<IPluginModule> iterator = pluginModules.iterator();
        IPluginModule module = null;
        while (iterator.hasNext()){
            module = iterator.next();
            if(module instanceof FilePlugin){
                break;
            }
            // Reset after each non-matching item, so module stays null when no FilePlugin exists.
            // remove(null) then removes nothing unless the list holds a null entry. Only the first
            // FilePlugin is removed.
            module = null;
        }
        pluginModules.remove(module);
        return pluginModules;
    }
}

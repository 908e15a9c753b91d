// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule: the default plugins
// (here only the file plugin, the one the app names) and one emoji tab.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    private List<IEmoticonTab> emoticonTabs;

    /** A new modifiable list on each call. */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new FilePlugin());
        return plugins;
    }

    /** The same tab list on each call; its first tab is the emoji tab. */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        if (emoticonTabs == null) {
            emoticonTabs = new ArrayList<>();
            emoticonTabs.add(new EmojiTab());
        }
        return emoticonTabs;
    }
}

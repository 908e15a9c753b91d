/*
 * Lets the presenter close the comment dialog after a send finishes.
 */
package com.tordezo.weef.ui.dialog.comment;

import com.tordezo.weef.base.IBaseView;

public interface ICommentDialogView extends IBaseView{
    void dialogDismiss();
}

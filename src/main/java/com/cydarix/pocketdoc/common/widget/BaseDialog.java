/*
 * Builds and immediately shows an AlertDialog from a layout resource, with an optional title and
 * optional OK/Cancel buttons. Subclasses fill the inflated view in onViewReady and receive the
 * button outcome in onResult. The button listeners first call setShowing and then onResult.
 * Because the constructor calls init, the dialog is shown during construction.
 */
package com.cydarix.pocketdoc.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cydarix.pocketdoc.utilities.Validator;

import java.lang.reflect.Field;

public abstract class BaseDialog {

        protected AlertDialog.Builder builder;
        private Context context;
        private int layoutId;
        private String title;
        private boolean withButtons;
        /**
         * Holds the last field found by setShowing; it is only read and written inside that
         * method.
         */
        Field showingField;

        public BaseDialog(Context context, int layoutId, String title, boolean withButtons) {
            this.context = context;
            this.layoutId = layoutId;
            this.title = title;
            this.withButtons = withButtons;
            // init runs before any subclass constructor body, so a subclass's own fields are still
            // unset while onViewReady runs.
            init();
        }

        public void init() {
            builder = new AlertDialog.Builder(this.context);
            View view = View.inflate(this.context, this.layoutId, null);
            // When Validator.isNotEmpty rejects the title, setTitle is skipped and the dialog has
            // no title.
            if (!Validator.isNotEmpty(this.title)) {
            	//表示title为空
            	
            } else {
            	builder.setTitle(this.title);
            }
            builder.setView(view);
            if (this.withButtons) {
                builder.setPositiveButton("确定", new PositiveClickListener(this))
                        .setNegativeButton("取消", new NegativeClickListener(this));
            }
            // Called before show so the subclass can wire up its views. The builder's settings and
            // this view are used by the create call that follows.
            onViewReady(view);
            builder.create().show();
        }
        
        public abstract void onViewReady(View view);

        public abstract void onResult(DialogInterface dialog, boolean result);

        /**
         * 不关闭dialog的方法
         */
		public void setShowing(DialogInterface dialog, boolean valid) {
			try {
				// The field is looked up only on the immediate superclass of the dialog's runtime
				// class. Each lookup or write failure is printed and swallowed, so the call then
				// has no effect.
				showingField = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				showingField.setAccessible(true);
				showingField.set(dialog, valid);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
        }
    }

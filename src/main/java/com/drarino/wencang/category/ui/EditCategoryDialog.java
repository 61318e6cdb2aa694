/*
 * Dialog that creates a category, or edits one when a Category is passed in. It starts from the
 * manager's default icon and color or from the original's values, and lets the user pick new ones
 * through ChooseCategoryIconDialog. The confirm button stays enabled only while the trimmed title
 * is non-empty. On confirm it disables input and either hands a new Category to
 * CategoryManager.addCategory or, when editing, validates and de-duplicates the name and sends an
 * update only if something changed. This dialog is the result callback for both paths, and
 * onResult either closes it or re-enables input.
 */
package com.drarino.wencang.category.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.MergeCategoryCallback;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.api.CategoryUpdateRequest;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.network.ApiCallback;

import java.util.Collections;
import java.util.List;

import retrofit.Call;

public class EditCategoryDialog extends BaseDialog implements
        DialogInterface.OnClickListener, ListResultCallback<Category> {

    @Bind(R.id.category_img)
    View mCategoryImageView;
    @Bind(R.id.category_title)
    EditText mCategoryTitleView;

    /**
     * Null in create mode; isCreating() tests exactly this.
     */
    private final Category originalItem;
    /**
     * Icon and color currently chosen; seeded in onCreate and copied into the new Category on
     * confirm.
     */
    String selectedIcon;
    int selectedColor;

    private final CategoryManager categoryManager;

    public EditCategoryDialog(Context context) {
        this(context, null);
    }

    public EditCategoryDialog(Context context, Category category) {
        super(context);
        this.originalItem = category;
        this.categoryManager = WencangApplication.getAppComponent(context).categoryComponentProvided();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.edit_category_dialog_content);
        // Must follow setContentLayout so the bound views exist, since mCategoryTitleView is read
        // below.
        ButterKnife.bind(this);
        setPositiveButton(R.string.confirm, this);

        boolean isCreateMode = isCreating();
        setTitle(isCreateMode ? R.string.create_category_title :
                R.string.edit_category_title);

        if (!inAppStyle) {
            setCancelButton(this);
        }

        if (isCreateMode) {
            selectedIcon = categoryManager.getDefaultIconName();
            selectedColor = categoryManager.getDefaultColor();
        } else {
            mCategoryTitleView.setText(originalItem.title);
            mCategoryTitleView.setSelection(mCategoryTitleView.getText().length());
            selectedIcon = originalItem.iconName;
            selectedColor = originalItem.color;
        }

        refreshCategoryImage();
        // Passing true still leaves the button disabled when the title is empty, as in create
        // mode, where no title is prefilled.
        setSaveEnabled(true);
    }

    final void refreshCategoryImage() {
        categoryManager.tintCategoryView(mCategoryImageView, selectedIcon, selectedColor);
    }

    private void setSaveEnabled(boolean enabled) {
        // enabled is an upper bound: the button turns on only if it is true and the trimmed title
        // is non-empty, so a title of only spaces counts as empty.
        boolean saveEnabled = enabled && !TextUtils.isEmpty(mCategoryTitleView.getText().toString().trim());
        positiveButton.setButtonEnabled(saveEnabled);
    }

    private boolean isCreating() {
        return originalItem == null;
    }

    /**
     * Locks both inputs and the save button while a request is pending; passing true still
     * respects an empty title.
     */
    private void setInputEnabled(boolean enabled) {
        mCategoryImageView.setEnabled(enabled);
        mCategoryTitleView.setEnabled(enabled);
        setSaveEnabled(enabled);
    }

    @Override
    public void onResult(int resultCode, List<Category> categories) {
        // SUCCESS and UNCHANGED close the dialog; every other code re-enables input.
        switch (resultCode) {
            case ResultCodes.SUCCESS:
            case ResultCodes.UNCHANGED:
                dismiss();
                return;

            case ResultCodes.NAME_TOO_LONG:
                Toast.makeText(getContext(), getContext().getString(R.string.category_name_too_long,
                        CategoryManager.getMaxNameLength()), Toast.LENGTH_SHORT).show();
                break;

            case ResultCodes.FAILURE:
                Toast.makeText(getContext(), isCreating() ? R.string.create_category_fail :
                        R.string.edit_category_fail, Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }

        setInputEnabled(true);
    }

    @OnClick(R.id.category_img)
    void onCategoryImage(View categoryImageView) {
        // The chooser starts from the current icon and color, and an in-app style is passed on;
        // choices come back through EditCategoryIconListener.
        ChooseCategoryIconDialog dialog = new ChooseCategoryIconDialog(getContext(),
                new EditCategoryIconListener(this), selectedIcon, selectedColor);
        if (inAppStyle) {
            dialog.applyInAppStyle();
        }

        dialog.show();
    }

    @OnTextChanged(R.id.category_title)
    void onTitleChanged(CharSequence s, int start, int removed, int added) {
        setSaveEnabled(true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE: {
                String title = mCategoryTitleView.getText().toString().trim();
                // Checked here as well as through the button state; an empty title only shows a
                // toast and keeps the dialog open with input enabled.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getContext(), R.string.forbid_empty, Toast.LENGTH_SHORT).show();
                } else {
                    Category item = new Category();
                    item.title = title;
                    item.iconName = selectedIcon;
                    item.color = selectedColor;

                    // Input is disabled before any request starts and stays disabled until
                    // onResult re-enables it or closes the dialog.
                    setInputEnabled(false);
                    if (isCreating()) {
                        // Create mode passes this dialog as the callback, so addCategory's result
                        // is meant to reach onResult.
                        categoryManager.addCategory(item, this);
                    } else {
                        // The edited copy keeps the original's id, so the update request and the
                        // merge refer to the same category.
                        item.categoryId = originalItem.categoryId;
                        // Only edit mode checks the name here; in create mode addCategory gets
                        // the title unchecked by this dialog.
                        int result = CategoryManager.validateName(item.title);
                        if (result == ResultCodes.SUCCESS) {
                            // The comparison below uses the name after makeUniqueName, so a name it
                            // alters counts as changed.
                            item.title = categoryManager.makeUniqueName(item.title, originalItem.categoryId);
                            // equals compares the boxed colors by value, so picking the same int
                            // again counts as unchanged; title, icon and color must all match to
                            // skip the request.
                            boolean unchanged = originalItem.title.equals(item.title)
                                    && originalItem.iconName.equals(item.iconName)
                                    && originalItem.color.equals(item.color);
                            if (!unchanged) {
                                // 有改动时才提交到服务端
                                String token = categoryManager.userManager.getToken();
                                String categoryId = originalItem.categoryId;
                                String name = item.title;
                                // The int color is sent as the hex string built by
                                // CategoryManager.toHexColor.
                                String colorHex = CategoryManager.toHexColor(item.color.intValue());
                                String icon = item.iconName;
                                // MergeCategoryCallback receives the original, the edited copy and
                                // this dialog as its result callback.
                                MergeCategoryCallback updateCallback =
                                        new MergeCategoryCallback(categoryManager, originalItem, item, this);
                                // The request goes through the shared CategoryService and is sent
                                // asynchronously; ApiCallback wraps the call together with the
                                // merge callback.
                                Call call = CategoryApiProvider.getApi()
                                        .updateCategory(new CategoryUpdateRequest(token, categoryId, name, colorHex, icon));
                                call.enqueue(new ApiCallback<>(call, updateCallback));
                                // Leaves the switch with inputs still disabled;
                                // MergeCategoryCallback reports the outcome back to this dialog.
                                break;
                            }
                            // With no differences the code becomes UNCHANGED, which onResult
                            // treats like success and dismisses without any request.
                            result = ResultCodes.UNCHANGED;
                        }
                        // Also reached when validateName fails, which passes its code straight to
                        // onResult.
                        onResult(result, Collections.singletonList(originalItem));
                    }
                }
                break;
            }

            default:
                break;
        }
    }
}

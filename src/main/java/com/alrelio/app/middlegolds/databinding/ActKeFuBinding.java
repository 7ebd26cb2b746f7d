/*
 * Gives typed access to the act_ke_fu layout, a LinearLayout root whose children include two
 * CircleImageView avatars, a SmartRefreshLayout, two RelativeLayouts and four TextViews. inflate
 * builds the tree and delegates to bind. bind requires all eleven children, found by id in a fixed
 * order, and throws a NullPointerException naming the first absent one. Instances are built only
 * by bind and hold final references into one view tree.
 */
package com.alrelio.app.middlegolds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelio.app.middlegolds.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActKeFuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so that class's own setters are reachable without a cast;
   * managerAvatar below has the same type.
   */
  @NonNull
  public final CircleImageView contactAvatar;

  /**
   * Declared as plain View, so any view class under R.id.diver satisfies the lookup and no
   * subclass methods are exposed through this field.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final CircleImageView managerAvatar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as a RelativeLayout, so View-level calls such as setVisibility or setOnClickListener can
   * be made on it directly.
   */
  @NonNull
  public final RelativeLayout relativeContact;

  @NonNull
  public final RelativeLayout relativeManager;

  @NonNull
  public final TextView txtContactDes;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtManagerDes;

  @NonNull
  public final TextView txtManagerName;

  /**
   * Private and unchecked: its arguments come only from bind, after each has passed its null
   * check.
   */
  private ActKeFuBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView contactAvatar,
      @NonNull View diver, @NonNull ImageView imageWechat, @NonNull CircleImageView managerAvatar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeContact,
      @NonNull RelativeLayout relativeManager, @NonNull TextView txtContactDes,
      @NonNull TextView txtContactName, @NonNull TextView txtManagerDes,
      @NonNull TextView txtManagerName) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.diver = diver;
    this.imageWechat = imageWechat;
    this.managerAvatar = managerAvatar;
    this.refreshLayout = refreshLayout;
    this.relativeContact = relativeContact;
    this.relativeManager = relativeManager;
    this.txtContactDes = txtContactDes;
    this.txtContactName = txtContactName;
    this.txtManagerDes = txtManagerDes;
    this.txtManagerName = txtManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActKeFuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKeFuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; attaching, when asked
    // for, is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_ke_fu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView; the first id not found stops the chain before any binding
   * is built.
   */
  @NonNull
  public static ActKeFuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.contact_avatar;
      // With contact_avatar and diver present but image_wechat absent, the chain stops at the
      // third lookup and the message names image_wechat; later ids are not checked.
      CircleImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView imageWechat = ViewBindings.findChildViewById(rootView, id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      CircleImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_contact;
      RelativeLayout relativeContact = ViewBindings.findChildViewById(rootView, id);
      if (relativeContact == null) {
        break missingId;
      }

      id = R.id.relative_manager;
      RelativeLayout relativeManager = ViewBindings.findChildViewById(rootView, id);
      if (relativeManager == null) {
        break missingId;
      }

      id = R.id.txt_contact_des;
      TextView txtContactDes = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDes == null) {
        break missingId;
      }

      id = R.id.txt_contact_name;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txt_manager_des;
      TextView txtManagerDes = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerDes == null) {
        break missingId;
      }

      id = R.id.txt_manager_name;
      TextView txtManagerName = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of any other class throws ClassCastException here
      // even though every child was found.
      return new ActKeFuBinding((LinearLayout) rootView, contactAvatar, diver, imageWechat,
          managerAvatar, refreshLayout, relativeContact, relativeManager, txtContactDes,
          txtContactName, txtManagerDes, txtManagerName);
    }
    // The message is built from the name of the id that stopped the chain, so a missing view is
    // reported by name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Opens the clinic screen when the clinic button is tapped, starting ClinicActivity from the
 * activity that hosts the owning VisitFragment.
 */
package com.cydarix.pocketdoc.main;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.visitscheduling.activity.ClinicActivity;

/**
 * 门诊按钮点击事件
 */
class ClinicButtonListener implements View.OnClickListener {
  final VisitFragment owner;

  ClinicButtonListener(VisitFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // getActivity() returns null while the fragment is detached, so this call needs the fragment
    // to be attached when the click arrives.
    this.owner.getActivity().startActivity(
        new Intent(owner.getActivity(), ClinicActivity.class));
  }

}

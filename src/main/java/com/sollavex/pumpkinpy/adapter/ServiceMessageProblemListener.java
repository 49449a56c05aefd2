/*
 * Carries the chat message whose problem list the tap handler in
 * ServiceMssageProblemRecycleAdapter reads by position.
 */
package com.sollavex.pumpkinpy.adapter;

import com.sollavex.pumpkinpy.bean.ServiceMessageBean;

public final class ServiceMessageProblemListener implements ServiceMssageProblemRecycleAdapter.OnProblemClickListener {
       public final ServiceMessageBean message;

       public ServiceMessageProblemListener(ServiceMessageBean bean) {
           message = bean;
       }
   }

package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Reply to an SMS code request; only the envelope's rc and rd are read.
 */
public class SmsCodeResponse {
}

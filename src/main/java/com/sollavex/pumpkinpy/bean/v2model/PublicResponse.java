package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

/**
 * Plain reply of a call without payload; rc "0" is success.
 */
public class PublicResponse extends BaseResponse<Object> {
}

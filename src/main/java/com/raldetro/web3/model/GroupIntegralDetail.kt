/*
 * Pairs a month string with a mutable ChildIntegralDetail list that starts empty.
 */
package com.raldetro.web3.model

import java.util.ArrayList

data class GroupIntegralDetail(val month: String, val childList: ArrayList<ChildIntegralDetail> = ArrayList())

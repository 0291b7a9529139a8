package com.raldetro.web3.model

import java.util.ArrayList

/**
 * @Description    组转账记录
 */
data class GroupTransferRecord(var time: String, var records: List<TransferDetail> = ArrayList())

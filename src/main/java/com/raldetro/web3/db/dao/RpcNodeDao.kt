/*
 * Room access to rpc_node rows: batch insert, update by entity or list, delete, and reads of all
 * nodes, of nodes for one chainIndx, or of rows flagged isSelect.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.RpcNode

@Dao
interface RpcNodeDao {
    @Insert
    fun insert(rpcNode: List<RpcNode>)

    @Update
    fun update(rpcNode: RpcNode)

    @Update
    fun update(rpcNode: List<RpcNode>)

    @Delete
    fun delete(rpcNode: RpcNode)

    @Query("DELETE FROM rpc_node")
    fun deleteAll()

    /**
     * Returns a list, so any number of rows with isSelect '1', across all chains, may come back.
     */
    @Query("SELECT * FROM rpc_node WHERE isSelect = '1'")
    fun getSelectRpcNode(): List<RpcNode>

    @Query("SELECT * FROM rpc_node WHERE chainIndx = :chainIndx")
    fun getRpcNodeByChainIndex(chainIndx: Int): List<RpcNode>

    @Query("SELECT * FROM rpc_node")
    fun getAllRpcNode(): List<RpcNode>
}

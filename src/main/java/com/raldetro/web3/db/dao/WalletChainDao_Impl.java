/*
 * Implements the WalletChain data-access interface over a Room database, mapping each
 * WalletChain's id, walletId, chainIndex and isAdd to the four columns of the WalletChain table.
 * The constructor builds the insert, update and delete statement objects once, and the methods
 * reuse them. Each write method runs its statement inside a transaction that commits only if the
 * statement returns without throwing. The read methods bind their arguments into a pooled query
 * and copy each cursor row into a new WalletChain, then close the cursor and release the query.
 */
package com.raldetro.web3.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldetro.web3.db.model.WalletChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WalletChainDao_Impl implements WalletChainDao {
  private final RoomDatabase __db;

  /**
   * Used only by the single-object insert; OR ABORT makes a constraint conflict, such as a
   * duplicate id, throw instead of overwriting.
   */
  private final EntityInsertionAdapter<WalletChain> __insertAdapterOfWalletChain;

  /**
   * Used only by the list insert; OR REPLACE removes any conflicting row before writing, so
   * re-inserting an existing id overwrites it.
   */
  private final EntityInsertionAdapter<WalletChain> __insertAdapterOfWalletChain_1;

  /**
   * Matches rows by their current id, so an object whose id is not in the table changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<WalletChain> __updateAdapterOfWalletChain;

  /**
   * Shared statements are compiled once and handed out by acquire, so each user must release them
   * when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWalletId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalletChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWalletChain = new EntityInsertionAdapter<WalletChain>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so id 0 is written as NULL while id 7 is written
        // as 7.
        return "INSERT OR ABORT INTO `WalletChain` (`id`,`walletId`,`chainIndex`,`isAdd`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletChain value) {
        stmt.bindLong(1, value.getId());
        if (value.getWalletId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWalletId());
        }
        stmt.bindLong(3, value.getChainIndex());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, which the
        // isAdd=1 filter in getAllChainByAdd relies on.
        final int _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertAdapterOfWalletChain_1 = new EntityInsertionAdapter<WalletChain>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `WalletChain` (`id`,`walletId`,`chainIndex`,`isAdd`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletChain value) {
        stmt.bindLong(1, value.getId());
        if (value.getWalletId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWalletId());
        }
        stmt.bindLong(3, value.getChainIndex());
        final int _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfWalletChain = new EntityDeletionOrUpdateAdapter<WalletChain>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `WalletChain` SET `id` = ?,`walletId` = ?,`chainIndex` = ?,`isAdd` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletChain value) {
        stmt.bindLong(1, value.getId());
        if (value.getWalletId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWalletId());
        }
        stmt.bindLong(3, value.getChainIndex());
        final int _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth slot fills the WHERE clause with the same id bound in the first slot, so the
        // row's key is rewritten to the value it already has.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByWalletId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding null here matches no rows, because in SQL a comparison with NULL is never true.
        final String _query = "delete from WalletChain where walletId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from WalletChain where chainIndex=? AND walletId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from WalletChain";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WalletChain walletChain) {
    // Guards against a blocking call made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfWalletChain.insert(walletChain);
      // Without this mark, endTransaction rolls the work back, which is what happens if insert
      // throws first.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<WalletChain> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back
      // every row in it.
      __insertAdapterOfWalletChain_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WalletChain walletChain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any number of matched rows is accepted; an object with no matching id is skipped silently.
      __updateAdapterOfWalletChain.handle(walletChain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<WalletChain> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its own id within a single transaction.
      __updateAdapterOfWalletChain.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByWalletId(final String walletId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try, and the finally clause at the end hands it back for
    // reuse by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWalletId.acquire();
    int _argIndex = 1;
    if (walletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, walletId);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so deleting an absent walletId does nothing and
        // reports nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByWalletId.release(_stmt);
    }
  }

  @Override
  public void delete(final int chainIndex, final String walletId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Argument order follows the SQL text: chainIndex first, then walletId.
    _stmt.bindLong(_argIndex, chainIndex);
    _argIndex = 2;
    if (walletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, walletId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind; every row in the table is removed in one statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public WalletChain getChainInfoByChainIndex(final int chainIndex, final String walletId) {
    final String _sql = "select * from WalletChain where chainIndex=? AND walletId=?";
    // A pooled query object sized for two arguments; it is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chainIndex);
    _argIndex = 2;
    if (walletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, with null meaning no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so a result lacking any of these columns
      // throws before rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      final WalletChain _result;
      // Only the first row is read; if several rows share the chainIndex and walletId, which one
      // comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWalletId;
        // A NULL walletId column is carried over as a null String rather than an empty one.
        if (_cursor.isNull(_cursorIndexOfWalletId)) {
          _tmpWalletId = null;
        } else {
          _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
        }
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        // Any nonzero stored value reads back as true, for example 2 gives true and 0 gives false.
        _tmpIsAdd = _tmp != 0;
        _result = new WalletChain(_tmpId,_tmpWalletId,_tmpChainIndex,_tmpIsAdd);
      } else {
        // No matching row, including when walletId is null, yields null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WalletChain> getAllChainByAdd(final String walletId) {
    // Only rows flagged with isAdd stored as exactly 1 are returned, matching how bind writes
    // true.
    final String _sql = "select * from WalletChain where walletId=? and isAdd=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (walletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      // Capacity is preset to the row count so the list does not regrow while rows are appended.
      final List<WalletChain> _result = new ArrayList<WalletChain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletChain _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWalletId;
        if (_cursor.isNull(_cursorIndexOfWalletId)) {
          _tmpWalletId = null;
        } else {
          _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
        }
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        _tmpIsAdd = _tmp != 0;
        _item = new WalletChain(_tmpId,_tmpWalletId,_tmpChainIndex,_tmpIsAdd);
        _result.add(_item);
      }
      // An empty list, never null, is returned when no rows match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WalletChain> getAllChain(final String walletId) {
    // Unlike getAllChainByAdd, this returns rows for the wallet whatever their isAdd value.
    final String _sql = "select * from WalletChain where walletId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (walletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      final List<WalletChain> _result = new ArrayList<WalletChain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WalletChain _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWalletId;
        if (_cursor.isNull(_cursorIndexOfWalletId)) {
          _tmpWalletId = null;
        } else {
          _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
        }
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        _tmpIsAdd = _tmp != 0;
        _item = new WalletChain(_tmpId,_tmpWalletId,_tmpChainIndex,_tmpIsAdd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list shows that no type converters are needed, since every field maps directly to an
   * integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

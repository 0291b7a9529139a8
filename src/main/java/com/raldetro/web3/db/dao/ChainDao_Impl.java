/*
 * Stores and loads Chain records in the SQLite table `Chain` through Room's RoomDatabase. The
 * constructor builds one statement object per write kind. Each write method runs its statement
 * inside a transaction that commits only if no exception escapes, so a failed write rolls back.
 * Each read binds its arguments to a pooled query and maps every returned row, column by column,
 * into a new Chain, then closes the cursor and returns the query to its pool. The single-row
 * insert aborts when a row with the same key already exists, while the list insert replaces that
 * row.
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

import com.raldetro.web3.db.model.Chain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChainDao_Impl implements ChainDao {
  // Shared by every adapter and method below, so all transactions and queries run against this one
  // database.
  private final RoomDatabase __db;

  // Used only by insert(Chain), with the ABORT conflict policy.
  private final EntityInsertionAdapter<Chain> __insertionAdapterOfChain;

  // Used only by insert(List), with the REPLACE conflict policy; it is a separate adapter because
  // the SQL text differs.
  private final EntityInsertionAdapter<Chain> __insertionAdapterOfChain_1;

  // Deletes a row by chainIndex alone; the passed Chain's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<Chain> __deletionAdapterOfChain;

  // Rewrites all ten columns of the row whose chainIndex matches the passed Chain.
  private final EntityDeletionOrUpdateAdapter<Chain> __updateAdapterOfChain;

  // Holds the compiled "delete all" statement, which each deleteAll call borrows and gives back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only records the database and defines each statement's SQL and binder; no query runs here.
  public ChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChain = new EntityInsertionAdapter<Chain>(__db) {
      @Override
      protected String createQuery() {
        // The ten placeholders are numbered in this column order, and bind() must use the same
        // numbers. Under OR ABORT, a constraint conflict throws and undoes this statement.
        return "INSERT OR ABORT INTO `Chain` (`chainIndex`,`chainId`,`symbol`,`name`,`decimals`,`chainLogo`,`symbolLogo`,`sort`,`explorerUrl`,`explorerLogo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Chain value) {
        // For a Chain with chainIndex 3 and a null name, this binds 3 to slot 1 and SQL NULL to
        // slot 4. Each string field is checked for null first and bound with bindNull or
        // bindString.
        stmt.bindLong(1, value.getChainIndex());
        if (value.getChainId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainId());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // decimals, like chainIndex and sort, is bound with bindLong and no null check, matching
        // the getInt reads below.
        stmt.bindLong(5, value.getDecimals());
        if (value.getChainLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChainLogo());
        }
        if (value.getSymbolLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSymbolLogo());
        }
        stmt.bindLong(8, value.getSort());
        if (value.getExplorerUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExplorerUrl());
        }
        if (value.getExplorerLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExplorerLogo());
        }
      }
    };
    this.__insertionAdapterOfChain_1 = new EntityInsertionAdapter<Chain>(__db) {
      @Override
      protected String createQuery() {
        // Under OR REPLACE, a row that conflicts on a unique key is deleted and this row is
        // written in its place, so resending a chain overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `Chain` (`chainIndex`,`chainId`,`symbol`,`name`,`decimals`,`chainLogo`,`symbolLogo`,`sort`,`explorerUrl`,`explorerLogo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Chain value) {
        // Same slot order as the ABORT adapter; a new column must be added to both column lists
        // and both binders.
        stmt.bindLong(1, value.getChainIndex());
        if (value.getChainId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainId());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getDecimals());
        if (value.getChainLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChainLogo());
        }
        if (value.getSymbolLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSymbolLogo());
        }
        stmt.bindLong(8, value.getSort());
        if (value.getExplorerUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExplorerUrl());
        }
        if (value.getExplorerLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExplorerLogo());
        }
      }
    };
    this.__deletionAdapterOfChain = new EntityDeletionOrUpdateAdapter<Chain>(__db) {
      @Override
      protected String createQuery() {
        // A Chain whose chainIndex matches no row deletes nothing and raises no error.
        return "DELETE FROM `Chain` WHERE `chainIndex` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Chain value) {
        stmt.bindLong(1, value.getChainIndex());
      }
    };
    this.__updateAdapterOfChain = new EntityDeletionOrUpdateAdapter<Chain>(__db) {
      @Override
      protected String createQuery() {
        // Slots 1 to 10 feed SET, and slot 11 feeds the WHERE key. The key is taken from the same
        // object, so this statement cannot move a row to a new chainIndex.
        return "UPDATE OR ABORT `Chain` SET `chainIndex` = ?,`chainId` = ?,`symbol` = ?,`name` = ?,`decimals` = ?,`chainLogo` = ?,`symbolLogo` = ?,`sort` = ?,`explorerUrl` = ?,`explorerLogo` = ? WHERE `chainIndex` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Chain value) {
        stmt.bindLong(1, value.getChainIndex());
        if (value.getChainId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainId());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getDecimals());
        if (value.getChainLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChainLogo());
        }
        if (value.getSymbolLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSymbolLogo());
        }
        stmt.bindLong(8, value.getSort());
        if (value.getExplorerUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExplorerUrl());
        }
        if (value.getExplorerLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExplorerLogo());
        }
        // For a Chain with chainIndex 5, both slot 1 and slot 11 get 5: SET `chainIndex` = 5 …
        // WHERE `chainIndex` = 5. If no row has 5, nothing changes.
        stmt.bindLong(11, value.getChainIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "delete from Chain";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Chain chain) {
    // Throws if called inside a coroutine-based Room transaction, where this blocking call must
    // not run. The same guard opens every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a row with this key exists, OR ABORT throws. setTransactionSuccessful is then skipped,
      // and endTransaction in the finally block rolls back.
      __insertionAdapterOfChain.insert(chain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Chain> chainList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn within this one transaction, so the list is written
      // entirely or not at all. An empty list commits an empty transaction.
      __insertionAdapterOfChain_1.insert(chainList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Chain chain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so callers cannot tell
      // whether a row existed.
      __deletionAdapterOfChain.handle(chain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Chain chain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded as well. A row that violates a constraint aborts
      // and rolls back the update.
      __updateAdapterOfChain.handle(chain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<Chain> chainList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element in list order inside one transaction. One failure rolls back the
      // updates already made to earlier elements.
      __updateAdapterOfChain.handleMultiple(chainList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the outer
    // finally, so it goes back to its owner even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release is required after every acquire. Without it, later calls must compile a fresh
      // statement instead of reusing this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Chain getChainInfo(final int chainIndex) {
    // Matches on chainIndex, and only the first matching row is used below.
    final String _sql = "select * from Chain where chainIndex=?";
    // Takes a query object from Room's pool, sized for one bound argument. release() in the
    // finally block must hand it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chainIndex);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks each column up by name, so column order in the table does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
      final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
      final int _cursorIndexOfSymbolLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolLogo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfExplorerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerUrl");
      final int _cursorIndexOfExplorerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerLogo");
      final Chain _result;
      // With no matching row, the method returns null rather than throwing. Any rows after the
      // first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final String _tmpChainId;
        // A NULL string column becomes a null field. The int columns are read with getInt and get
        // no such check.
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpDecimals;
        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
        final String _tmpChainLogo;
        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
          _tmpChainLogo = null;
        } else {
          _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
        }
        final String _tmpSymbolLogo;
        if (_cursor.isNull(_cursorIndexOfSymbolLogo)) {
          _tmpSymbolLogo = null;
        } else {
          _tmpSymbolLogo = _cursor.getString(_cursorIndexOfSymbolLogo);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpExplorerUrl;
        if (_cursor.isNull(_cursorIndexOfExplorerUrl)) {
          _tmpExplorerUrl = null;
        } else {
          _tmpExplorerUrl = _cursor.getString(_cursorIndexOfExplorerUrl);
        }
        final String _tmpExplorerLogo;
        if (_cursor.isNull(_cursorIndexOfExplorerLogo)) {
          _tmpExplorerLogo = null;
        } else {
          _tmpExplorerLogo = _cursor.getString(_cursorIndexOfExplorerLogo);
        }
        // Arguments must follow the constructor's parameter order, which mirrors the table's
        // column order used by the insert adapters.
        _result = new Chain(_tmpChainIndex,_tmpChainId,_tmpSymbol,_tmpName,_tmpDecimals,_tmpChainLogo,_tmpSymbolLogo,_tmpSort,_tmpExplorerUrl,_tmpExplorerLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Chain getChainInfo(final String chainId) {
    // Same row mapping as the chainIndex lookup, keyed here on the chainId text.
    final String _sql = "select * from Chain where chainId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chainId binds SQL NULL. `chainId=NULL` is never true in SQL, so this path always
    // returns null, even for rows whose chainId is NULL.
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
      final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
      final int _cursorIndexOfSymbolLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolLogo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfExplorerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerUrl");
      final int _cursorIndexOfExplorerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerLogo");
      final Chain _result;
      // Returns only the first row when several share this chainId, and null when none do.
      if(_cursor.moveToFirst()) {
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final String _tmpChainId;
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpDecimals;
        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
        final String _tmpChainLogo;
        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
          _tmpChainLogo = null;
        } else {
          _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
        }
        final String _tmpSymbolLogo;
        if (_cursor.isNull(_cursorIndexOfSymbolLogo)) {
          _tmpSymbolLogo = null;
        } else {
          _tmpSymbolLogo = _cursor.getString(_cursorIndexOfSymbolLogo);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpExplorerUrl;
        if (_cursor.isNull(_cursorIndexOfExplorerUrl)) {
          _tmpExplorerUrl = null;
        } else {
          _tmpExplorerUrl = _cursor.getString(_cursorIndexOfExplorerUrl);
        }
        final String _tmpExplorerLogo;
        if (_cursor.isNull(_cursorIndexOfExplorerLogo)) {
          _tmpExplorerLogo = null;
        } else {
          _tmpExplorerLogo = _cursor.getString(_cursorIndexOfExplorerLogo);
        }
        // Built exactly as in the chainIndex lookup, so a change to Chain's fields means editing
        // every such mapping block.
        _result = new Chain(_tmpChainIndex,_tmpChainId,_tmpSymbol,_tmpName,_tmpDecimals,_tmpChainLogo,_tmpSymbolLogo,_tmpSort,_tmpExplorerUrl,_tmpExplorerLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Chain> getAllChain() {
    // Has no ORDER BY, so SQLite returns rows in no guaranteed order. Callers that need the sort
    // field's order must sort the list themselves.
    final String _sql = "select * from Chain";
    // Zero argument slots, because the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chainIndex");
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
      final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
      final int _cursorIndexOfSymbolLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolLogo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfExplorerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerUrl");
      final int _cursorIndexOfExplorerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "explorerLogo");
      // Sized to the cursor's row count so that adding rows does not grow the list. An empty table
      // yields an empty list, never null.
      final List<Chain> _result = new ArrayList<Chain>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Chain _item;
        final int _tmpChainIndex;
        _tmpChainIndex = _cursor.getInt(_cursorIndexOfChainIndex);
        final String _tmpChainId;
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpDecimals;
        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
        final String _tmpChainLogo;
        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
          _tmpChainLogo = null;
        } else {
          _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
        }
        final String _tmpSymbolLogo;
        if (_cursor.isNull(_cursorIndexOfSymbolLogo)) {
          _tmpSymbolLogo = null;
        } else {
          _tmpSymbolLogo = _cursor.getString(_cursorIndexOfSymbolLogo);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpExplorerUrl;
        if (_cursor.isNull(_cursorIndexOfExplorerUrl)) {
          _tmpExplorerUrl = null;
        } else {
          _tmpExplorerUrl = _cursor.getString(_cursorIndexOfExplorerUrl);
        }
        final String _tmpExplorerLogo;
        if (_cursor.isNull(_cursorIndexOfExplorerLogo)) {
          _tmpExplorerLogo = null;
        } else {
          _tmpExplorerLogo = _cursor.getString(_cursorIndexOfExplorerLogo);
        }
        // Each row becomes a new Chain object. No instances are shared between list entries.
        _item = new Chain(_tmpChainIndex,_tmpChainId,_tmpSymbol,_tmpName,_tmpDecimals,_tmpChainLogo,_tmpSymbolLogo,_tmpSort,_tmpExplorerUrl,_tmpExplorerLogo);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so it is complete before the cursor
      // closes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every Chain field is stored as an int or a String, which need no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

// Web3 provider injected into DApp pages by BrowserActivity. The page talks to window.ethereum
// (EIP-1193 request() plus the older enable/send/sendAsync); calls that need the wallet go to the
// app as {id, name, network, object} through trustwallet.postMessage, which the app points at its
// "_tw_" bridge, and come back through sendResponse(id, result) / sendError(id, message).
(function () {
  if (window.trustwallet && window.trustwallet.Provider) {
    return;
  }

  function toHex(str) {
    if (typeof str !== "string") {
      return "0x";
    }
    if (/^0x[0-9a-fA-F]*$/.test(str)) {
      return str;
    }
    var bytes = unescape(encodeURIComponent(str));
    var out = "0x";
    for (var i = 0; i < bytes.length; i++) {
      out += ("0" + bytes.charCodeAt(i).toString(16)).slice(-2);
    }
    return out;
  }

  function Emitter() {
    this._listeners = {};
  }
  Emitter.prototype.on = function (event, fn) {
    (this._listeners[event] = this._listeners[event] || []).push(fn);
    return this;
  };
  Emitter.prototype.addListener = Emitter.prototype.on;
  Emitter.prototype.removeListener = function (event, fn) {
    var list = this._listeners[event] || [];
    var i = list.indexOf(fn);
    if (i >= 0) {
      list.splice(i, 1);
    }
    return this;
  };
  Emitter.prototype.off = Emitter.prototype.removeListener;
  Emitter.prototype.emit = function (event) {
    var args = Array.prototype.slice.call(arguments, 1);
    (this._listeners[event] || []).slice().forEach(function (fn) {
      try {
        fn.apply(null, args);
      } catch (e) {
        console.log(e);
      }
    });
  };

  var nextId = 1;

  function Provider(config) {
    Emitter.call(this);
    this.isMetaMask = true;
    this.isTrust = true;
    this.callbacks = {};
    this.setConfig(config);
  }
  Provider.prototype = Object.create(Emitter.prototype);

  Provider.prototype.setConfig = function (config) {
    var c = (config && config.ethereum) || {};
    if (c.chainId !== undefined) {
      this.chainId = "0x" + Number(c.chainId).toString(16);
      this.networkVersion = String(Number(c.chainId));
    }
    if (c.rpcUrl) {
      this.rpcUrl = c.rpcUrl;
    }
    if (c.address) {
      this.setAddress(c.address);
    }
    this.isDebug = !!(config && config.isDebug);
  };

  Provider.prototype.setAddress = function (address) {
    var lower = (address || "").toLowerCase();
    var changed = lower !== this.address;
    this.address = lower;
    this.selectedAddress = lower;
    this.ready = !!lower;
    if (changed && lower) {
      this.emit("accountsChanged", [lower]);
    }
  };

  Provider.prototype.emitChainChanged = function (chainId) {
    var hex = /^0x/.test(String(chainId)) ? String(chainId) : "0x" + Number(chainId).toString(16);
    this.chainId = hex;
    this.networkVersion = String(parseInt(hex, 16));
    this.emit("chainChanged", hex);
    this.emit("networkChanged", this.networkVersion);
  };

  Provider.prototype.isConnected = function () {
    return true;
  };

  Provider.prototype.enable = function () {
    return this.request({ method: "eth_requestAccounts" });
  };

  // Asks the app; the promise settles when the app calls sendResponse or sendError with the id.
  Provider.prototype.postToApp = function (name, object) {
    var self = this;
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      self.callbacks[id] = { resolve: resolve, reject: reject, name: name };
      window.trustwallet.postMessage({ id: id, name: name, network: "ethereum", object: object || {} });
    });
  };

  Provider.prototype.sendResponse = function (id, result) {
    var cb = this.callbacks[id];
    if (!cb) {
      return;
    }
    delete this.callbacks[id];
    if (cb.name === "requestAccounts" && Array.isArray(result) && result.length) {
      this.setAddress(result[0]);
    }
    cb.resolve(result);
  };

  Provider.prototype.sendError = function (id, message) {
    var cb = this.callbacks[id];
    if (!cb) {
      return;
    }
    delete this.callbacks[id];
    var err = new Error(message || "Cancel");
    err.code = 4001;
    cb.reject(err);
  };

  // Read-only calls go straight to the chain's RPC node.
  Provider.prototype.rpc = function (method, params) {
    return fetch(this.rpcUrl, {
      method: "POST",
      headers: { "Content-Type": "application/json" },
      body: JSON.stringify({ jsonrpc: "2.0", id: nextId++, method: method, params: params || [] })
    }).then(function (r) {
      return r.json();
    }).then(function (json) {
      if (json.error) {
        var err = new Error(json.error.message);
        err.code = json.error.code;
        throw err;
      }
      return json.result;
    });
  };

  Provider.prototype.request = function (payload) {
    var method = payload.method;
    var params = payload.params || [];
    switch (method) {
      case "eth_accounts":
        return Promise.resolve(this.address ? [this.address] : []);
      case "eth_coinbase":
        return Promise.resolve(this.address || null);
      case "eth_requestAccounts":
        return this.address ? Promise.resolve([this.address]) : this.postToApp("requestAccounts", {});
      case "eth_chainId":
        return Promise.resolve(this.chainId);
      case "net_version":
        return Promise.resolve(this.networkVersion);
      case "wallet_switchEthereumChain":
        return this.postToApp("switchEthereumChain", { chainId: params[0] && params[0].chainId });
      case "personal_sign":
        return this.postToApp("signPersonalMessage", { data: toHex(params[0]) });
      case "eth_sign":
        return this.postToApp("signMessage", { data: toHex(params[1]) });
      case "eth_signTypedData":
      case "eth_signTypedData_v3":
      case "eth_signTypedData_v4":
        var typed = typeof params[1] === "string" ? params[1] : JSON.stringify(params[1]);
        return this.postToApp("signTypedMessage", { data: toHex(typed), raw: typed });
      case "eth_sendTransaction":
        var tx = params[0] || {};
        return this.postToApp("signTransaction", {
          from: tx.from, to: tx.to, gas: tx.gas || tx.gasLimit, value: tx.value, data: tx.data || "0x"
        });
      default:
        return this.rpc(method, params);
    }
  };

  // Legacy callback style: send(payload, cb) / sendAsync(payload, cb).
  Provider.prototype.sendAsync = function (payload, callback) {
    this.request(payload).then(function (result) {
      callback(null, { jsonrpc: "2.0", id: payload.id, result: result });
    }, function (error) {
      callback(error, null);
    });
  };

  Provider.prototype.send = function (payload, callback) {
    if (typeof payload === "string") {
      return this.request({ method: payload, params: callback });
    }
    if (typeof callback === "function") {
      return this.sendAsync(payload, callback);
    }
    if (payload.method === "eth_accounts") {
      return { jsonrpc: "2.0", id: payload.id, result: this.address ? [this.address] : [] };
    }
    return this.request(payload);
  };

  // Solana pages get a provider object with the same reply hooks; the app answers Solana
  // requests the same way.
  function SolanaProvider(config) {
    Emitter.call(this);
    this.isPhantom = true;
    this.callbacks = {};
    this.cluster = (config && config.solana && config.solana.cluster) || "mainnet-beta";
  }
  SolanaProvider.prototype = Object.create(Emitter.prototype);
  SolanaProvider.prototype.postToApp = function (name, object) {
    var self = this;
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      self.callbacks[id] = { resolve: resolve, reject: reject, name: name };
      window.trustwallet.postMessage({ id: id, name: name, network: "solana", object: object || {} });
    });
  };
  SolanaProvider.prototype.connect = function () {
    return this.postToApp("requestAccounts", {});
  };
  SolanaProvider.prototype.setAddress = function (address) {
    this.publicKey = address;
  };
  SolanaProvider.prototype.sendResponse = Provider.prototype.sendResponse;
  SolanaProvider.prototype.sendError = Provider.prototype.sendError;

  window.trustwallet = {
    Provider: Provider,
    SolanaProvider: SolanaProvider,
    postMessage: function (json) {
      if (window._tw_) {
        window._tw_.postMessage(JSON.stringify(json));
      }
    }
  };
})();
